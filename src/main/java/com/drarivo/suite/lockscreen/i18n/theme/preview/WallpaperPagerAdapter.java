/*
 * Supplies one page per wallpaper URL string to a ViewPager, each page an inflated layout whose
 * image is loaded through Universal Image Loader. A cached pre-thumbnail file is preferred;
 * otherwise the original URL is displayed and ImageProcessService is asked to build one for later
 * views. The pager creates and removes pages on demand, and replaceItems swaps the whole list.
 */
package com.drarivo.suite.lockscreen.i18n.theme.preview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.base.android.lib.util.Logger;
import com.drarivo.suite.lockscreen.i18n.theme.util.ThumbnailCache;
import com.drarivo.suite.lockscreen.i18n.theme.service.ImageProcessService;
import com.drarivo.suite.lockscreen.i18n.theme.warmlight.R;

import java.util.ArrayList;
import java.util.List;

public class WallpaperPagerAdapter extends PagerAdapter {

	private List items;
	private Context context;
	private LayoutInflater inflater;
	private ImageView previewImage;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public WallpaperPagerAdapter(Context context, List wallpaperUrls) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);

		// The passed list is kept as is, not copied, so replaceItems clears and refills the
		// caller's list.
		if (wallpaperUrls == null)
			this.items = new ArrayList();
		else
			this.items = wallpaperUrls;
		
		// RGB_565 stores two bytes per pixel instead of four for ARGB_8888, halving bitmap memory
		// at the cost of alpha.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View itemLayout = inflater.inflate(R.layout.preview_adapter, container, false);
		previewImage = (ImageView) itemLayout.findViewById(R.id.img_wallpaper);
		
		String wallpaperUrl = (String) items.get(position);
		// Null or empty URLs still get a page, just without an image.
		if (wallpaperUrl != null && !wallpaperUrl.equals("")){
			ImageViewAware imageAware = new ImageViewAware(previewImage, false);
			if (ThumbnailCache.hasPreThumb(context, wallpaperUrl)){
				wallpaperUrl = "file://" + ThumbnailCache.getPreThumbFile(context, wallpaperUrl).getPath();
				Logger.debug("url from thumbnail wallpaper " + wallpaperUrl);
			} else {
				Intent imageIntent = new Intent(context, ImageProcessService.class);
				imageIntent.putExtra("extra_action", 4);
				imageIntent.putExtra("extra_image_url", wallpaperUrl);
				context.startService(imageIntent);	
				Logger.debug("url from original " + wallpaperUrl);
			}
			
			imageLoader.displayImage(wallpaperUrl,
					imageAware, options);
		}
		
		container.addView(itemLayout);
		return itemLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);		
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so equality is enough to match
		// them.
		return view.equals(object);
	}
	
	public void replaceItems(List wallpapers) {
		items.clear();
		items.addAll(wallpapers);
		this.notifyDataSetChanged();
	}

}

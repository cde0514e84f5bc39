/*
 * Sets up the wallpaper preview screen. It configures the shared image loader and analytics before
 * inflating the layout, then fills a ViewPager with wallpaper URLs read from the theme's content
 * provider. A tap on the apply button runs WallpaperImportTask on a new thread, given this
 * activity. The progress dialog and the result handler are package-visible fields, created in
 * onCreate before the click listener is set, so both exist by the time a tap can happen.
 */
package com.drarivo.suite.lockscreen.i18n.theme;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.drarivo.suite.lockscreen.i18n.theme.preview.WallpaperPagerAdapter;
import com.drarivo.suite.lockscreen.i18n.theme.ui.TransferDialog;
import com.drarivo.suite.lockscreen.i18n.theme.util.Analytics;
import com.drarivo.suite.lockscreen.i18n.theme.warmlight.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
    // the scale of off-screen cards: where the in-range 1 - |position|/15 ends
    static float minScale = 1 - 1f / 15;
    View containerView;
    TransferDialog progressDialog;
    ApplyResultHandler applyHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader singleton is configured first, before setContentView and before the adapter
        // is built, so everything later in this method sees a configured loader.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Analytics.init(this);
        setContentView(R.layout.activity_main);

        containerView = findViewById(R.id.container);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // This keeps two pages on each side of the current one alive, so neighbouring cards stay
        // laid out while they are partly visible.
        pager.setOffscreenPageLimit(2);
        // An 8 dp gap is converted to pixels. At a density of 2.0 this gives 16 px.
        pager.setPageMargin((int) (8 * getResources().getDisplayMetrics().density));
        // The true argument reverses the drawing order of the pages for the transformer.
        pager.setPageTransformer(true, new CardScaleTransformer(this));
        pager.setOnPageChangeListener(new PageScrollInvalidator(this));
        pager.setAdapter(new WallpaperPagerAdapter(this, queryWallpapers()));

        progressDialog = new TransferDialog(this);
        applyHandler = new ApplyResultHandler(this);
        findViewById(R.id.btn_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The import runs on its own thread, so the click handler returns at once on the
                // UI thread.
                new Thread(new WallpaperImportTask(MainActivity.this)).start();
            }
        });
    }

    private List<String> queryWallpapers() {
        List<String> urls = new ArrayList<String>();
        // The query takes the provider's wallpapers path with no projection, filter or sort. A
        // null cursor leaves the list empty, and the pager then shows no pages.
        Cursor cursor = getContentResolver().query(Uri.parse("content://com.drarivo.suite.lockscreen.i18n.theme.warmlight.provider.ThemeDataProvider/wallpapers"), null, null, null, null);
        if (cursor != null) {
            // The column index is looked up again for each row. Rows are kept in cursor order.
            while (cursor.moveToNext())
                urls.add(cursor.getString(cursor.getColumnIndex("URL")));
            cursor.close();
        }
        return urls;
    }
}

/*
 * A horizontal progress bar made of one stretched image whose width is the progress fraction of
 * the container width. setProgress clamps and stores the value, and resizes the image only once a
 * width is known. onLayout applies the value when the width first becomes known or changes.
 */
package com.drarivo.ui.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.drarivo.ui.Drawables;

public class ZMProgressBar extends RelativeLayout {
	
	private float progress;
	private float maxProgress;
	private int containerWidth;
	
	private ImageView progressImage;

	public ZMProgressBar(Context context) {
		super(context);
		progress = 0.0f;
		maxProgress = 100.0f;
		initView();
	}

	public ZMProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		progress = 0.0f;
		maxProgress = 100.0f;
		initView();
	}

	public ZMProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.progress = 0.0f;
		maxProgress = 100.0f;
		initView();
	}

	/**
	 * Keeps progress within 0 to maxProgress; e.g. -5 becomes 0 and 150 becomes 100.
	 */
	private float clamp(float progress) {
		progress = Math.max(progress, 0.0f);
		progress = Math.min(progress, maxProgress);
		return progress;
	}

	private void initView() {
		progressImage = new ImageView(getContext());
		progressImage.setScaleType(ImageView.ScaleType.FIT_XY);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		addView(progressImage, lp);
		progressImage.setImageResource(Drawables.browser_progress);
	}
	
	private void updateProgressWidth(){
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) progressImage.getLayoutParams();
		// E.g. progress 40 of 100 in a 500px container gives a 200px image.
		lp.width = (int) (progress / maxProgress * containerWidth);
		progressImage.setLayoutParams(lp);
	}

	public float getProgress() {
		return progress;
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Setting layout params requests another layout; this width check keeps that next pass
		// from resizing again.
		if(containerWidth!=getWidth()){
			containerWidth = getWidth();
			updateProgressWidth();
		}
	}
	

	public void setProgress(float progress) {
		this.progress = clamp(progress);
		// Before the first layout the width is 0, so the stored value is applied later in
		// onLayout.
		if(containerWidth>0){
			updateProgressWidth();
		}
	}		

}

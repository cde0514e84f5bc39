/*
 * Starts the given view's ripple drawable, then forwards the click to the wrapped listener, which
 * is called unconditionally and so must be non-null.
 */
package com.drarivo.ui.view;

import android.view.View;

class RippleClickListener implements View.OnClickListener {

	RippleClickListener(RippleImageView view, View.OnClickListener listener) {
		this.view = view;
		this.listener = listener;
	}

	final RippleImageView view;
	final View.OnClickListener listener;

	@Override
	public void onClick(View v) {
		view.rippleDrawable.startRipple();
		listener.onClick(v);
	}

}

/*
 * Clears the search box's text when a touch is released over the right edge, where the clear icon
 * sits, and consumes that event.
 */
package com.drarivo.ui.webview;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

class ClearIconTouchListener implements View.OnTouchListener {

	final SearchBox searchBox;

	ClearIconTouchListener(SearchBox box) {
		this.searchBox = box;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean stopProcess = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP: {
			int pos = (int) event.getX();
			// The hit zone is the last icon-width of the view; e.g. a width of 400 with a 48px
			// icon means x above 352.
			if (pos > v.getWidth() - searchBox.clearIcon.getIntrinsicWidth()) {
				if (!TextUtils.isEmpty(searchBox.self.getText())) {
					searchBox.self.setText("");

					final int savedInputType = searchBox.self.getInputType();
					// The release is passed on while the input type is TYPE_NULL, then the saved
					// type is restored.
					searchBox.self.setInputType(InputType.TYPE_NULL);
					searchBox.self.onTouchEvent(event);
					searchBox.self.setInputType(savedInputType);
					stopProcess = true;
				}
			}
		}
		}
		return stopProcess;
	}

}

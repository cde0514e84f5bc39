/*
 * Shows the clear icon on the right while the box has text and removes it when the text is
 * emptied, keeping the search icon on the left in both cases.
 */
package com.drarivo.ui.webview;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

	final SearchBox searchBox;

	/**
	 * Starts true to match the drawables SearchBox sets at first, and stops the drawables being
	 * reset on every keystroke.
	 */
	private boolean showingSearchIcon;

	SearchTextWatcher(SearchBox box) {
		searchBox = box;
		showingSearchIcon = true;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (TextUtils.isEmpty(s)) {
			if (showingSearchIcon == false) {
				searchBox.self.setCompoundDrawablesWithIntrinsicBounds(
						searchBox.searchIcon, null, null, null);
				showingSearchIcon = true;
			}
		} else {
			if (showingSearchIcon == true) {
				searchBox.self.setCompoundDrawablesWithIntrinsicBounds(
						searchBox.searchIcon, null, searchBox.clearIcon, null);
				showingSearchIcon = false;
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}

/*
 * An EditText with a search icon on the left and a clear icon that appears once text is entered.
 * SearchTextWatcher swaps the compound drawables as the text becomes empty or non-empty. Every
 * listener passed to setOnTouchListener, including the one installed here, is wrapped in a
 * SearchBoxTouchWrapper, which runs the clear check first.
 */
package com.drarivo.ui.webview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.drarivo.ui.Drawables;

public class SearchBox extends EditText {

	/**
	 * Set to this in initialize; the helper classes reach the box through it.
	 */
	SearchBox self;

	Drawable clearIcon;
	Drawable searchIcon;

	public SearchBox(Context context) {
		super(context);
		initialize(context);
	}

	public SearchBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	private void initialize(Context context) {
		self = this;
		searchIcon = context.getResources().getDrawable(
				Drawables.seach_icon_seach);
		clearIcon = context.getResources().getDrawable(
				Drawables.search_icon_clear_selector);
		ClearIconTouchListener clearIconListener = new ClearIconTouchListener(
				this);
		SearchTextWatcher searchTextWatcher = new SearchTextWatcher(this);
		setOnTouchListener(clearIconListener);
		addTextChangedListener(searchTextWatcher);
		setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null);
	}

	@Override
	public void setOnTouchListener(View.OnTouchListener l) {
		super.setOnTouchListener(new SearchBoxTouchWrapper(this, l));
	}
}

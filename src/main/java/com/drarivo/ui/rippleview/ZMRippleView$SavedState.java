package com.drarivo.ui.rippleview;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * The Class SavedState.
 */
class ZMRippleView$SavedState extends View.BaseSavedState {
	
	public static final Parcelable.Creator CREATOR = new SavedStateCreator();

	/** The clickable. */
	private final boolean clickable;
	
	/** The animating. */
	private final boolean animating;
	
	/** The selected. */
	private final boolean selected;

	/**
	 * Instantiates a new saved state.
	 * 
	 * @param superState the super state
	 * @param clickable the clickable
	 * @param animating the animating
	 * @param selected the selected
	 */
	ZMRippleView$SavedState(Parcelable superState, boolean clickable, boolean animating, boolean selected) {
		
		super(superState);
		this.clickable = clickable;
		this.animating = animating;
		this.selected = selected;
	}

	/**
	 * Instantiates a new saved state.
	 * 
	 * @param in the in
	 */
	ZMRippleView$SavedState(Parcel in) {
		
		super(in);
		clickable = (boolean)in.readValue(null);
		animating = (boolean)in.readValue(null);
		selected = (boolean)in.readValue(null);
	}

	/**
	 * Gets the clickable.
	 * 
	 * @return the clickable
	 */
	public boolean getClickable() {
		return clickable;
	}

	/**
	 * Gets the animating.
	 * 
	 * @return the animating
	 */
	public boolean getAnimating() {
		return animating;
	}

	/**
	 * Gets the selected.
	 * 
	 * @return the selected
	 */
	public boolean getSelected() {
		return selected;
	}

	/**
	 * Write to parcel override.
	 * 
	 * @param out the output
	 * @param flags the flags
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
	    super.writeToParcel(out, flags);
	    out.writeValue(clickable);
	    out.writeValue(animating);
	    out.writeValue(selected);
	}

}

package com.drarivo.ui.rippleview;

/**
 * Receives clicks on a ZMRippleView; registered with
 * setOnViewClickListener.
 */
public interface OnViewClickListener {
	
	/**
	 * On view click.
	 * 
	 * @return true if the click was handled and no ripple should be started
	 */
	boolean onViewClick();
}

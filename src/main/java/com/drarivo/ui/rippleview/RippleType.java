package com.drarivo.ui.rippleview;

/**
 * The Enum RippleType.
 */
public enum RippleType {
	
	/** The on. */
	ON,
	
	/** The off. */
	OFF,
	
	/** The search. */
	SEARCH,
	
	/** The impact. */
	IMPACT
}

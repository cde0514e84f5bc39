/*
 * Constant state for RippleCircleDrawable. newDrawable builds a fresh drawable from the owner's
 * current paint color and animator duration. The owner's getConstantState refreshes the
 * changing-config mask.
 */
package com.drarivo.ui.view;

import android.graphics.drawable.Drawable;

final class RippleConstantState extends Drawable.ConstantState {

	RippleConstantState(RippleCircleDrawable ripple) {
		super();
		this.owner = ripple;
	}

	int changingConfigs;

	final RippleCircleDrawable owner;

	@Override
	public int getChangingConfigurations() {
		return changingConfigs;
	}

	@Override
	public Drawable newDrawable() {
		return new RippleCircleDrawable(owner.paint.getColor(),
				owner.animator.getDuration());
	}

}

/*
 * Adapts RippleCircleDrawable's radius to the Property interface so an ObjectAnimator can drive
 * it. get reads getRadius, and set calls setRadius, which also updates the alpha and redraws. Both
 * work on the object passed in, not on the stored owner.
 */
package com.drarivo.ui.view;

import android.util.Property;

class PressedProgressProperty extends Property<RippleCircleDrawable, Float> {

	public PressedProgressProperty(RippleCircleDrawable ripple, Class<Float> type,
			String name) {
		super(type, name);
		owner = ripple;
	}

	final RippleCircleDrawable owner;

	public Float getPressedProgress(RippleCircleDrawable r) {
		return r.getRadius();
	}

	public void setPressedProgress(RippleCircleDrawable r, Float value) {
		r.setRadius(value);
	}

	@Override
	public Float get(RippleCircleDrawable object) {
		return getPressedProgress(object);
	}

	@Override
	public void set(RippleCircleDrawable object, Float value) {
		setPressedProgress(object, value);
	}
}

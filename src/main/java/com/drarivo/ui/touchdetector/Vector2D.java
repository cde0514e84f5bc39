/*
 * A PointF subclass that adds no fields or methods of its own.
 */
package com.drarivo.ui.touchdetector;

import android.graphics.PointF;

public class Vector2D extends PointF {
	
};

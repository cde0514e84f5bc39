/*
 * A TextView that always reports itself focused, so marquee text keeps scrolling even when another
 * view holds focus; the three constructors only pass their arguments on to TextView.
 */
package com.drarivo.ui.musiccontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlwaysMarqueeTextView extends TextView {
    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Always reports focus so the marquee keeps scrolling.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}

package com.drarivo.ui.view;

import android.content.Context;
import android.widget.ImageView;

public class RippleImageView extends ImageView {
    RippleCircleDrawable rippleDrawable;

    public RippleImageView(Context context) {
        super(context);
    }
}

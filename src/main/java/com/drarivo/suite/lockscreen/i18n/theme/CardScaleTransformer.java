/*
 * Scales the card image inside each ViewPager page by its distance from the centre, shrinking
 * neighbours slightly and pinning far pages at MainActivity.minScale.
 */
package com.drarivo.suite.lockscreen.i18n.theme;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.drarivo.suite.lockscreen.i18n.theme.warmlight.R;

public class CardScaleTransformer implements ViewPager.PageTransformer {
    final MainActivity activity;

    public CardScaleTransformer(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void transformPage(View view, float position) {

        if (position < -1f) { // off-screen on the left
            view.findViewById(R.id.img_cardView).setScaleX(MainActivity.minScale);
            view.findViewById(R.id.img_cardView).setScaleY(MainActivity.minScale);
        } else if (position <= 0f) { // 压缩左侧
            view.findViewById(R.id.img_cardView).setScaleX(1 + position/15);
            view.findViewById(R.id.img_cardView).setScaleY(1 + position/15);
        } else if (position <= 1f) { // 压缩右侧
            view.findViewById(R.id.img_cardView).setScaleX(1 - position/15);
            view.findViewById(R.id.img_cardView).setScaleY(1 - position/15);
        } else { // off-screen on the right
            view.findViewById(R.id.img_cardView).setScaleX(MainActivity.minScale);
            view.findViewById(R.id.img_cardView).setScaleY(MainActivity.minScale);
        }
    }
}

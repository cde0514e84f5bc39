/*
 * Centre-crops a bitmap horizontally to the screen's width-to-height ratio, keeping its full
 * height.
 */
package com.drarivo.suite.lockscreen.i18n.theme.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

public class ImageScaler {
    public static Bitmap cropToScreenAspect(Context context, Bitmap bitmap) {
        if (bitmap == null)
            return null;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // This is the width the bitmap would have at the screen's ratio. A 1080x1920 screen and a
        // 1000x800 bitmap give 0.5625*800 = 450, so 275 columns are cut from each side. A bitmap
        // no wider than this is returned unchanged.
        int screenWidth = (int) ((metrics.widthPixels / (float)metrics.heightPixels) * bitmap.getHeight());
        int screenHeight = bitmap.getHeight();
        Bitmap result = bitmap;
        if (bitmap.getWidth() > screenWidth)
            result = Bitmap.createBitmap(bitmap
                            , (bitmap.getWidth() - screenWidth)/2, 0
                            , screenWidth, screenHeight);

        return result;
    }
}

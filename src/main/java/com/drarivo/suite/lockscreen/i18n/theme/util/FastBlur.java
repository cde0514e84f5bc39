/*
 * Produces a blurred version of a bitmap. It draws the bitmap into a smaller copy and blurs that
 * copy with BlurProcessor, with scale and radius chosen by screen density.
 */
package com.drarivo.suite.lockscreen.i18n.theme.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import com.common.android.lib.log.LogUtils;
import com.umeng.analytics.MobclickAgent;

public class FastBlur {
    public static Bitmap blur(Context context, Bitmap bitmap){
        Bitmap result = null;
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        float scaleSize = 2;
        float radius = 40;

        // Screens at or below xhdpi shrink the bitmap by 3 and blur with radius 20; denser screens
        // shrink by 2 with radius 40. For example, a 1080x1920 bitmap on an xxhdpi screen becomes
        // 540x960 before blurring.
        if(densityDpi <= DisplayMetrics.DENSITY_XHIGH){
            scaleSize = 3;
            radius = 20;
        }

        // An empty bitmap gives null and is reported to Umeng instead of being blurred.
        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            // blur a downscaled copy to keep the work small
            Bitmap blurTarget = Bitmap.createBitmap((int) (bitmap.getWidth() / scaleSize), (int) (bitmap.getHeight() / scaleSize), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(blurTarget);
            // Scaling the canvas makes drawBitmap at the origin fill the smaller target, and
            // FILTER_BITMAP_FLAG smooths the downscale.
            canvas.scale(1/scaleSize, 1/scaleSize);
            Paint paint = new Paint();
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(bitmap, 0, 0, paint);
            result = new BlurProcessor(blurTarget).blur(radius);
        } else {
            LogUtils.error("bitmap getWidth <= 0 or bitmap getHeight <= 0");
            MobclickAgent.reportError(context, "FastBlur bitmap getWidth <= 0 or bitmap getHeight <= 0");
        }
        return result;
    }
}

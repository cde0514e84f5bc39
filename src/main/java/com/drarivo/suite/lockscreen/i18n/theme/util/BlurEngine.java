package com.drarivo.suite.lockscreen.i18n.theme.util;

import android.graphics.Bitmap;

public class BlurEngine {
    public Bitmap blur(Bitmap source, float radius) {
        return null;
    }

    static void blurRegion(int[] pixels, int width, int height, int radius, int threadCount, int threadIndex, int totalThreads) {
    }
}

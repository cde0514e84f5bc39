/*
 * Wraps one call to BlurEngine.blurRegion as a Callable so it can be submitted to an executor. The
 * pixel array is stored by reference, so tasks built on the same array share it rather than each
 * holding a copy.
 */
package com.drarivo.suite.lockscreen.i18n.theme.util;

import java.util.concurrent.Callable;

class BlurSliceTask implements Callable {
    public BlurSliceTask(int[] pixels, int width, int height, int radius, int threadCount, int threadIndex, int totalThreads) {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.threadCount = threadCount;
        this.threadIndex = threadIndex;
        this.totalThreads = totalThreads;
    }

    /**
     * Returns null, as the Void type allows; the call exists only for the work blurRegion does
     * with the stored arguments.
     */
    public Void blurSlice() {
        BlurEngine.blurRegion(this.pixels, this.width, this.height, this.radius, this.threadCount, this.threadIndex, this.totalThreads);
        return null;
    }

    @Override
    public Object call() {
        return blurSlice();
    }

    private final int[] pixels;
    private final int width;
    private final int height;
    private final int radius;
    private final int threadCount;
    private final int threadIndex;
    private final int totalThreads;
}

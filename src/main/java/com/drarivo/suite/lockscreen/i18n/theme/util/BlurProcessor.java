/*
 * Holds one source bitmap and a BlurEngine. blur(radius) passes both to the engine and keeps the
 * returned bitmap as the latest result.
 */
package com.drarivo.suite.lockscreen.i18n.theme.util;

import android.graphics.Bitmap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BlurProcessor {

    public BlurProcessor(Bitmap bitmap) {
        this.source = bitmap;
        this.processor = new BlurEngine();
    }

    public Bitmap blur(float radius) {
        result = this.processor.blur(this.source, radius);
        return result;
    }

    static final ExecutorService EXECUTOR;
    static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    static {
        // A pool with one thread per available processor, created once when the class loads.
        EXECUTOR = Executors.newFixedThreadPool(CPU_COUNT);
    }

    private final Bitmap source;
    private final BlurEngine processor;
    private Bitmap result;
}

/*
 * Blurs a bitmap with a separable box blur. blur copies the pixels into one int array and makes
 * one row task and one column task for each CPU-count slot. It runs every row task on the shared
 * executor before any column task, then builds a new ARGB_8888 bitmap from the same array. The
 * array is shared and changed in place. invokeAll returns only when its whole batch is done, and
 * that is what lets the column pass read finished rows. blurRegion maps a task index to a band of
 * rows or columns.
 */
package com.drarivo.suite.lockscreen.i18n.theme.util;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BlurEngine {
    // a box blur in two passes, rows then columns, each pass split into slices run on BlurProcessor.EXECUTOR
    public Bitmap blur(Bitmap source, float radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);

        int threadCount = BlurProcessor.CPU_COUNT;
        // totalThreads is twice threadCount. This lets indexes threadCount and above stand for
        // column slices in blurRegion.
        int totalThreads = threadCount * 2;
        List<Callable<Object>> rows = new ArrayList<Callable<Object>>();
        List<Callable<Object>> columns = new ArrayList<Callable<Object>>();
        for (int i = 0; i < threadCount; i++) {
            // The radius is truncated, so 2.9 blurs like 2.
            rows.add(new BlurSliceTask(pixels, width, height, (int) radius, threadCount, i, totalThreads));
            columns.add(new BlurSliceTask(pixels, width, height, (int) radius, threadCount, threadCount + i, totalThreads));
        }
        try {
            BlurProcessor.EXECUTOR.invokeAll(rows);
            // The column batch must start only after the row batch has finished. Running both
            // together would let columns read rows that are still half blurred.
            BlurProcessor.EXECUTOR.invokeAll(columns);
        } catch (InterruptedException e) {
            // An interrupted wait returns null instead of a bitmap. Callers must check for it.
            return null;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    // slices 0 .. threadCount-1 blur bands of rows, slices threadCount .. totalThreads-1 bands of columns;
    // each pixel becomes the mean of the 2 * radius + 1 pixels around it on its row (column), edges repeated
    static void blurRegion(int[] pixels, int width, int height, int radius, int threadCount, int threadIndex, int totalThreads) {
        boolean horizontal = threadIndex < threadCount;
        int slice = horizontal ? threadIndex : threadIndex - threadCount;
        int slices = horizontal ? threadCount : totalThreads - threadCount;
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int lineStep = horizontal ? width : 1;
        int step = horizontal ? 1 : width;
        int div = 2 * radius + 1;
        int[] line = new int[length];

        // The band bounds use integer division, so the bands tile with no gap or overlap. For
        // example, 10 lines over 4 slices gives the bands 0–2, 2–5, 5–7 and 7–10.
        for (int l = lines * slice / slices; l < lines * (slice + 1) / slices; l++) {
            int start = l * lineStep;
            // The line is copied out first. Later reads then come from unblurred values while the
            // results are written back into pixels.
            for (int i = 0; i < length; i++)
                line[i] = pixels[start + i * step];

            int a = 0, r = 0, g = 0, b = 0;
            // This primes the window sum for pixel 0, clamping indexes to the edge. With radius 2,
            // it adds line[0] three times, then line[1] and line[2].
            for (int i = -radius; i <= radius; i++) {
                int p = line[Math.min(Math.max(i, 0), length - 1)];
                // The unsigned shift keeps alpha in 0..255 even when the top bit is set.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Each channel's mean is truncated by integer division. The sums stay small: at
                // most 255 × (2·radius + 1).
                pixels[start + i * step] = (a / div) << 24 | (r / div) << 16 | (g / div) << 8 | (b / div);
                // The window slides one step. The pixel at i − radius leaves and the pixel at i +
                // radius + 1 enters, both clamped. Near the edges this repeats line[0] or the last
                // pixel, matching how the window was primed.
                int out = line[Math.max(i - radius, 0)];
                int in = line[Math.min(i + radius + 1, length - 1)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }
}

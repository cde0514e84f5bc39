/*
 * Checks that BlurProcessor spreads a hard black-to-white edge into graded values and leaves a
 * single-colour bitmap unchanged. The edge test runs twice with the edge's axis swapped, so a blur
 * that smoothed only along rows or only along columns fails one of the runs.
 */
package com.drarivo.suite.lockscreen.i18n.theme.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlurEngineTest {

    @Test
    public void sharpEdgeIsGradedAndFlatImageStaysFlat() {
        // an edge across the rows, then one across the columns: each pass must grade its own
        for (boolean vertical : new boolean[]{false, true}) {
            // Size is 40x30 for an edge at x = 20 and 30x40 for an edge at y = 20; in both runs
            // the 30-pixel side is the one sampled by across.
            Bitmap edge = Bitmap.createBitmap(vertical ? 30 : 40, vertical ? 40 : 30, Bitmap.Config.ARGB_8888);
            edge.eraseColor(Color.BLACK);
            for (int x = 0; x < edge.getWidth(); x++)
                for (int y = 0; y < edge.getHeight(); y++)
                    if ((vertical ? y : x) >= 20)
                        edge.setPixel(x, y, Color.WHITE);

            Bitmap blurred = new BlurProcessor(edge).blur(4);
            // This source pixel sits just past the edge and is still pure white, which shows that
            // blur leaves its input bitmap unchanged.
            assertEquals(Color.WHITE, edge.getPixel(vertical ? 5 : 20, vertical ? 20 : 5));
            // across takes 0, 7, 14, 21 and 28, so samples fall near both borders of the 30-pixel
            // side.
            for (int across = 0; across < 30; across += 7) {
                // Positions 10 and 30 are 10 px from the edge at 20, outside a radius-4 blur, so
                // they stay pure black and pure white.
                assertEquals(Color.BLACK, vertical ? blurred.getPixel(across, 10) : blurred.getPixel(10, across));
                assertEquals(Color.WHITE, vertical ? blurred.getPixel(across, 30) : blurred.getPixel(30, across));
                int previous = 0;
                // Positions 16 to 23 lie within 4 px of the edge; red must rise strictly from
                // above 0 and stay below 255, so the step is graded rather than kept sharp.
                for (int along = 16; along < 24; along++) {
                    int red = Color.red(vertical ? blurred.getPixel(across, along) : blurred.getPixel(along, across));
                    assertTrue(red > previous && red < 255);
                    previous = red;
                }
            }
        }

        Bitmap flat = Bitmap.createBitmap(25, 35, Bitmap.Config.ARGB_8888);
        flat.eraseColor(0xff336699);
        // Averaging one colour must give back that colour at every pixel, borders included, so
        // edge handling may not pull in black or transparent.
        Bitmap flatBlurred = new BlurProcessor(flat).blur(6);
        for (int x = 0; x < 25; x++)
            for (int y = 0; y < 35; y++)
                assertEquals(0xff336699, flatBlurred.getPixel(x, y));
    }
}

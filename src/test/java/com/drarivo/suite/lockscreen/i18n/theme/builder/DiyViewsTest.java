/*
 * Checks how the Diy views read their XML attributes. Each view is built from a Robolectric
 * attribute set with a fixed viewId of 7 and time format HH:mm, plus a chosen background,
 * backgroundName and typeface. A colour background comes back as "color:" plus the int colour, and
 * a drawable background as the backgroundName with one "res:" prefix that is not doubled.
 * Typefaces come back as an "assets:" path, again without a doubled prefix, and each view reports
 * its table name in single quotes.
 */
package com.drarivo.suite.lockscreen.i18n.theme.builder;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.drarivo.suite.lockscreen.i18n.theme.warmlight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiyViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static AttributeSet attrs(String background, String name, String typeface) {
        // One attribute builder serves every view type, so each case varies only the background,
        // name and typeface.
        return Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.background, background)
                .addAttribute(R.attr.viewId, "7")
                .addAttribute(R.attr.backgroundName, name)
                .addAttribute(R.attr.typeface, typeface)
                .addAttribute(R.attr.timeFormat, "HH:mm")
                .build();
    }

    @Test
    public void backgroundIsAColourOrAResourceName() {
        DiyBackground colour = new DiyBackground(context, attrs("#ffff0000", "wall", null));
        // #ffff0000 parses to opaque red, the same int as Color.RED, so the path is "color:"
        // followed by that int.
        assertEquals("color:" + Color.RED, colour.getBackgroundPath());
        assertEquals(7, colour.getViewId());
        assertEquals("'Background'", colour.getTableName());

        // With a drawable reference as background, the path is built from backgroundName and not
        // from the drawable.
        DiyGroup named = new DiyGroup(context, attrs("@drawable/seach_icon_seach", "wall", null));
        assertEquals("res:wall", named.getBackgroundPath());
        assertEquals("'Group'", named.getTableName());

        // A name that already carries the res: prefix is used unchanged.
        named = new DiyGroup(context, attrs("@drawable/seach_icon_seach", "res:wall", null));
        assertEquals("res:wall", named.getBackgroundPath());
    }

    @Test
    public void textViewsReadTypefaceAndTimeFormat() {
        DiyTextClock clock = new DiyTextClock(context, attrs("#ffff0000", "wall", "fonts/a.ttf"));
        assertEquals("assets:fonts/a.ttf", clock.getTypefacePath());
        assertEquals("HH:mm", clock.getTimeFormat());
        assertEquals("'TextClock'", clock.getTableName());

        // A typeface that already has the assets: prefix keeps exactly one prefix.
        DiyDateTime date = new DiyDateTime(context, attrs("@drawable/seach_icon_seach", "wall", "assets:fonts/a.ttf"));
        assertEquals("assets:fonts/a.ttf", date.getTypefacePath());
        assertEquals("'DateTime'", date.getTableName());
    }
}

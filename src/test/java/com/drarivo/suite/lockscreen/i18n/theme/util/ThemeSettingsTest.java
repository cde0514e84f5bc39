/*
 * Covers two small utilities. ThemeSettings must keep the theme-used flag so that a second init on
 * the same context reads it back. ComponentToggle must switch an activity's enabled state
 * explicitly through the package manager.
 */
package com.drarivo.suite.lockscreen.i18n.theme.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.drarivo.suite.lockscreen.i18n.theme.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeSettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void themeUsedIsKeptForTheNextRun() {
        // Each test gets a fresh Robolectric application, so the flag starts out false.
        ThemeSettings.init(context);
        assertFalse(ThemeSettings.isThemeUsed());
        ThemeSettings.setThemeUsed(true);

        // Calling init again must read back the value that setThemeUsed stored rather than reset
        // it, or this check fails.
        ThemeSettings.init(context);
        assertTrue(ThemeSettings.isThemeUsed());
    }

    @Test
    public void componentToggleDisablesAndEnablesOurActivity() {
        ComponentName main = new ComponentName(context, MainActivity.class);
        PackageManager pm = context.getPackageManager();

        ComponentToggle.disableComponent(context, main);
        // The explicit DISABLED and ENABLED states are asserted instead of DEFAULT, so each toggle
        // has to set a state explicitly.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(main));

        ComponentToggle.enableComponent(context, main);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(main));
    }
}

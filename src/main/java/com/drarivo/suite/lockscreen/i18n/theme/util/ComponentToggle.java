/*
 * Turns a manifest component on or off through PackageManager. DONT_KILL_APP keeps the app's
 * process running while the setting changes.
 */
package com.drarivo.suite.lockscreen.i18n.theme.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class ComponentToggle
{
    public static void disableComponent(Context context, ComponentName component)
    {
        // The disabled state stays until enableComponent or another setting call changes it.
        context.getPackageManager().setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    public static void enableComponent(Context context, ComponentName component)
    {
        context.getPackageManager().setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
}

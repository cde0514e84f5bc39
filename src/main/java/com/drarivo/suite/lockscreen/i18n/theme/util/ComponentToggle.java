package com.drarivo.suite.lockscreen.i18n.theme.util;

import android.content.ComponentName;
import android.content.Context;

public class ComponentToggle
{
    public static void disableComponent(Context context, ComponentName component)
    {
        context.getPackageManager().setComponentEnabledSetting(component, 2, 1);
    }

    public static void enableComponent(Context context, ComponentName component)
    {
        context.getPackageManager().setComponentEnabledSetting(component, 1, 1);
    }
}

/*
 * Declares a final class with no fields or methods.
 */
package com.drarivo.suite.lockscreen.i18n.theme;

public final class ThemeUtils {

}

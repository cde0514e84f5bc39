/*
 * Holds relative directory paths joined with File.separator, e.g. "zui/lock_screen/images/origin"
 * on Unix-like systems; cacheDir shares originDir's parent, while imagesDir starts at "zuimei".
 */
package com.drarivo.suite.lockscreen.i18n.theme.storage;

import java.io.File;

public class StoragePaths {
	public static final String originDir = "zui" + File.separator + "lock_screen" + File.separator + "images" + File.separator + "origin";
	public static final String imagesDir = "zuimei" + File.separator + "lock_screen" + File.separator + "images";
	public static final String cacheDir = "zui" + File.separator + "lock_screen" + File.separator + "images" + File.separator + "cache";
}

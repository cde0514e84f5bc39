// Stand-in for the maker's file naming helper (not served by any registry): hands on to
// Universal Image Loader's MD5 file name generator.
package com.common.android.lib.naming;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class FileNameUtils {
    private static final Md5FileNameGenerator GENERATOR = new Md5FileNameGenerator();

    public static String fromKey(String key) {
        return GENERATOR.generate(key);
    }
}

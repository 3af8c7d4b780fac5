// Small working replacement for blankj utilcode's CleanUtils: empties the app's cache and files folders.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CleanUtils {

    private CleanUtils() {
    }

    /** Empties /data/data/<package>/cache. */
    public static boolean cleanInternalCache(Context context) {
        return deleteContents(context.getCacheDir());
    }

    /** Empties /data/data/<package>/files. */
    public static boolean cleanInternalFiles(Context context) {
        return deleteContents(context.getFilesDir());
    }

    /** Empties the app's cache folder on external storage when that is mounted. */
    public static boolean cleanExternalCache(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && deleteContents(context.getExternalCacheDir());
    }

    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return false;
        }
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // sub-folders are emptied but kept, so stores made on them (ACache) keep working
                ok &= f.isDirectory() ? deleteContents(f) : f.delete();
            }
        }
        return ok;
    }
}

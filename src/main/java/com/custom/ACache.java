/*
 * Keeps one string per key as a UTF-8 file. Keys are URL-encoded into file names, so any key maps
 * to a single name inside the directory. put creates the directory first and only prints write
 * errors. getAsString returns null when the file is missing or cannot be read, and remove deletes
 * the file.
 */
package com.custom;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 文件缓存: 每个 key 一个文件, 放在应用缓存目录的 ACache 下 (清缓存后再写会重建目录)
 */
public class ACache {

    private final File mDir;

    private ACache(File dir) {
        this.mDir = dir;
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    private File file(String key) {
        try {
            // For example, the key "a/b c" becomes the file name "a%2Fb+c".
            return new File(mDir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            throw new IllegalStateException(e);
        }
    }

    public void put(String key, String value) {
        mDir.mkdirs();
        try (OutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有缓存时返回 null
     */
    public String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        // The buffer is sized from the file length, and the loop repeats because one read may
        // return fewer bytes. If the file shrinks while being read, only the n bytes actually read
        // are decoded.
        byte[] data = new byte[(int) f.length()];
        try (InputStream in = new FileInputStream(f)) {
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return new String(data, 0, n, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public boolean remove(String key) {
        // Returns false when no file existed for the key.
        return file(key).delete();
    }
}

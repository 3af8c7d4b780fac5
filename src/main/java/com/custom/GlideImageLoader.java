/*
 * Adapts the Banner library's loader to ImageLoad, passing each path as text through
 * String.valueOf.
 */
package com.custom;

import android.content.Context;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图 (Banner) 的图片加载: 用 Glide 加载网址
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoad.glideLoader(context, imageView, String.valueOf(path));
    }
}

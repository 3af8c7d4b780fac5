/*
 * Every load goes through the private load helper, which takes the given context or else the
 * view's, and always hands Glide that context's application context. Instance methods use the
 * context fixed at construction, which is null for the shared getInstance object, while the static
 * methods take a context on each call. The sized overload overrides the target size and
 * centre-crops. The radius overload adds the Round transformation, which paints the decoded bitmap
 * through a shader into a bitmap of the same size with rounded corners.
 */
package com.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Loads images from URLs into ImageViews with Glide. Loads are tied to the application, so a
 * view whose screen has closed never makes Glide throw.
 */
public class ImageLoad {
    /**
     * Created lazily by getInstance with a null context, so its loads fall back to each image
     * view's own context.
     */
    private static ImageLoad instance;
    private final Context context;

    /** context may be null: the image view's own context is used then. */
    public ImageLoad(Context context) {
        this.context = context;
    }

    public static ImageLoad getInstance() {
        if (instance == null) {
            instance = new ImageLoad(null);
        }
        return instance;
    }

    private static DrawableRequestBuilder<String> load(Context context, ImageView view, String url) {
        // When context is null the view supplies it, so view must then be non-null.
        return Glide.with((context != null ? context : view.getContext()).getApplicationContext()).load(url);
    }

    public void displayImage(ImageView imageView, String url) {
        load(context, imageView, url).into(imageView);
    }

    public void displayImage(Context context, ImageView imageView, String url) {
        load(context, imageView, url).into(imageView);
    }

    /** Loads the image at width x height pixels, cropped to fill. */
    public void displayImage(ImageView imageView, String url, int width, int height) {
        load(context, imageView, url).override(width, height).centerCrop().into(imageView);
    }

    public static void glideLoader(Context context, ImageView imageView, String url) {
        load(context, imageView, url).into(imageView);
    }

    /** Loads the image with corners rounded by radius pixels. */
    public static void glideLoader(Context context, ImageView imageView, String url, int radius) {
        // Resolved once here because the Round transformation's constructor needs a context as
        // well as the load.
        Context app = (context != null ? context : imageView.getContext()).getApplicationContext();
        load(app, imageView, url).transform(new Round(app, radius)).into(imageView);
    }

    private static class Round extends BitmapTransformation {
        private final int radius;

        Round(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap src, int outWidth, int outHeight) {
            // The output keeps the source's own size. For example, a 200x100 source with radius 10
            // gives a 200x100 bitmap with 10-pixel corners.
            Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The rectangle matches the source size exactly, so the shader paints only the source
            // pixels and CLAMP never stretches an edge into view.
            paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(out).drawRoundRect(new RectF(0, 0, src.getWidth(), src.getHeight()), radius, radius, paint);
            return out;
        }

        @Override
        public String getId() {
            // Glide 3 includes this id in the cache key of transformed results, so each radius is
            // cached separately, for example "round8" and "round12".
            return "round" + radius;
        }
    }
}

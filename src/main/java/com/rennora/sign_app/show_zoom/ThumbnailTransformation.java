/*
 * Glide bitmap transformation that scales an image to fill the requested size and crops the
 * overflow evenly from both sides, through TransformationUtils.centerCrop. Its identity is one
 * fixed string. equals, hashCode and the disk cache key all derive from it, so Glide treats every
 * instance as the same transformation and shares cached results across them.
 */
package com.rennora.sign_app.show_zoom;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops an app's image to the size asked for, keeping its middle.
 */
public class ThumbnailTransformation extends BitmapTransformation {

    private static final String ID = "com.rennora.sign_app.show_zoom.ThumbnailTransformation";
    /**
     * Encoded once because updateDiskCacheKey runs on every cache lookup. Changing ID changes the
     * key, so crops cached under the old key are no longer found.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    public ThumbnailTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    // every instance crops alike, so they share one cache key
    @Override
    public boolean equals(Object o) {
        return o instanceof ThumbnailTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}

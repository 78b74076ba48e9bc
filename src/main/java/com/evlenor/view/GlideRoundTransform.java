/*
 * Glide bitmap transformation that center-crops an image to the requested size and then paints it
 * through a rounded-rectangle shape, optionally squaring the lower corners. transform crops first
 * and hands the result to roundCrop. roundCrop draws into a pooled or new ARGB_8888 bitmap, using
 * the pixel radius fixed by the constructor.
 */
package com.evlenor.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * These fields belong to each instance, so every instance draws with its own values.
     */
    private float radius = 0f;
    private boolean ifHalf = false;

    public GlideRoundTransform(float dp, boolean ifHalf) {
        super();
        // Converts dp to pixels with the system density; 8 dp at density 2.0 gives a radius of 16
        // px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        this.ifHalf = ifHalf;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Reuses a bitmap of the source size from Glide's pool, allocating one only when the pool
        // returns null.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // With this shader the paint fills any shape with the source pixels at the same positions,
        // so the shape drawn decides what is visible.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        
        // The 100 offset is in pixels and is not scaled by density.
        if(ifHalf){
        	// square off the corners below y = 100
        	canvas.drawRect(new RectF(0f, 100f, source.getWidth(), source.getHeight()), paint);
        } 
        
        return result;
    }

    /**
     * Adds nothing to the disk cache key, so radius and ifHalf take no part in it.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    	
    }
}

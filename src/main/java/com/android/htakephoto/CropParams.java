/*
 * Holds the mutable options for one capture-and-crop run: source and destination URIs, crop
 * extras, aspect and output sizes, and compression settings. HTakePhoto changes fields per call,
 * and CropHelper reads them when building intents.
 */
package com.android.htakephoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

public class CropParams {
    public Context context;

    // crop intent
    public Uri olduri;
    /**
     * Destination written by the crop app, or by the copy and compression steps when cropping is
     * off.
     */
    public Uri newuri;
    public String type;
    public String outputFormat;
    public String crop;
    public boolean scale;
    public boolean returnData;
    public boolean noFaceDetection;

    public static final String CROP_TYPE = "image/*";
    public static final String OUTPUT_FORMAT = Bitmap.CompressFormat.JPEG.toString();

    public static final int DEFAULT_ASPECT_X = 320;
    public static final int DEFAULT_ASPECT_Y = 480;
    public static final int DEFAULT_OUTPUT_X = 320;
    public static final int DEFAULT_OUTPUT_Y = 480;

    public boolean scaleUpIfNeeded;

    /**
     * Sets defaults, then calls refreshUri(null) so both URIs already point to fresh files in the
     * crop cache folder.
     */
    public CropParams(Context context) {
        this.context = context;

        type = CROP_TYPE;
        outputFormat = OUTPUT_FORMAT;
        crop = "true";
        scale = false;//是否保持比例
        returnData = false;
        noFaceDetection = true;
        scaleUpIfNeeded = true;
        enable = true;
        rotateToCorrectDirection = false;

        compress = false;
        compressQuality = DEFAULT_COMPRESS_QUALITY;
        compressWidth = DEFAULT_COMPRESS_WIDTH;
        compressHeight = DEFAULT_COMPRESS_HEIGHT;

        aspectX = DEFAULT_ASPECT_X;
        aspectY = DEFAULT_ASPECT_Y;
        outputX = DEFAULT_OUTPUT_X;
        outputY = DEFAULT_OUTPUT_Y;

        refreshUri(null);
    }


    public boolean enable;
    public boolean rotateToCorrectDirection;

    // for compressing image
    public boolean compress;
    public static final int DEFAULT_COMPRESS_QUALITY = 90;
    public static final int DEFAULT_COMPRESS_WIDTH = 640;
    public static final int DEFAULT_COMPRESS_HEIGHT = 854;
    public int compressQuality;
    public int compressWidth;
    public int compressHeight;

    public int aspectX;
    public int aspectY;
    public int outputX;
    public int outputY;

    /**
     * 刷新URI
     * @param outputPath
     */
    public void refreshUri(String outputPath) {
        // With a null or empty path the two calls give different file names, because
        // nextFileNumber always increases; with a path, both URIs name that same file.
        olduri = CropHelper.generateUri(outputPath);
        newuri = CropHelper.generateUri(outputPath);
        Log.i(CropHelper.TAG,olduri.getPath());
        Log.i(CropHelper.TAG,newuri.getPath());
    }

}

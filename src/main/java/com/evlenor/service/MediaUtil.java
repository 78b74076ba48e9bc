/*
 * Starts the system camera to take a photo saved as a time-stamped JPEG in a folder named demo on
 * external storage. The output Uri is kept in the static mImageUri, and the result comes back to
 * the calling activity's onActivityResult with request code 0.
 */
package com.evlenor.service;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.format.DateFormat;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class MediaUtil {

    /**
     * Set by each takePhoto call to the Uri the camera writes to; a second call before the first
     * result replaces it.
     */
    private static Uri mImageUri;

    public static void takePhoto(Activity activity) {
        String imgPath = Environment.getExternalStorageDirectory() + File.separator
                + "demo" + File.separator;

        File file = new File(imgPath);
        if (!file.exists()){
            file.mkdirs();
        }

        DateFormat df = new DateFormat();
        // "kk" is the 24-hour clock, so 01:05:00 and 13:05:00 on one day give different file names.
        String filename = df.format("yyyyMMddkkmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";

        // 拍照后原图缓存路径
        String mFilePath = imgPath + filename;
        File imageFile = new File(mFilePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mImageUri = FileProvider.getUriForFile(activity, "com.evlenor.tmh.fileprovider", imageFile);
        } else {
            mImageUri = Uri.fromFile(imageFile);
        }

        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        activity.startActivityForResult(intent, 0);
    }

    public void takePhoto2(Activity activity) {

    }

}

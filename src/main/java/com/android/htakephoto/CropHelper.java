/*
 * Builds the file URIs and system intents for the capture, pick and crop flow, and deletes crop
 * output files. generateUri names fresh JPEG files in the PhotoCropper folder on external storage,
 * which CropParams then stores. The intent builders read olduri as the source and newuri as the
 * crop destination. isPhotoReallyCropped later checks whether anything was written to newuri. From
 * Android N on, paths handed to other apps are wrapped as FileProvider content URIs.
 */
package com.android.htakephoto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.util.Random;

public class CropHelper {
    public static final String TAG = "BGYLOG";

    public static final String CROP_CACHE_FOLDER = "PhotoCropper";

    /**
     * Last number returned by nextFileNumber, guarded by the class lock together with that method.
     */
    private static long sLastFileNumber;

    /**
     * Returns a strictly increasing number near the current time, e.g. a call giving 1000 + 5 =
     * 1005 followed in the same millisecond by 1000 + 3 = 1003 makes the second call return 1006.
     */
    private static synchronized long nextFileNumber() {
        long number = System.currentTimeMillis() + new Random().nextInt(10);
        if (number <= sLastFileNumber) {
            number = sLastFileNumber + 1;
        }
        sLastFileNumber = number;
        return number;
    }

    /**
     * 生成URI
     * @param outputPath
     * @return
     */
    public static Uri generateUri(String outputPath) {
        //如果没有提供新的截切文件的地址，那么就生成新的
        if (outputPath == null || outputPath.equals("")) {
            //获取到SDcard文件夹
            File folderFile = new File(Environment.getExternalStorageDirectory() + File.separator + CROP_CACHE_FOLDER);
            if (!folderFile.exists()) {
                try {
                    boolean result = folderFile.mkdir();
                    Log.d(TAG, "generateUri " + folderFile + " result: " + (result ? "succeeded" : "failed"));
                } catch (Exception e) {
                    Log.e(TAG, "generateUri failed: " + folderFile, e);
                }
            }
            // Name is current millis plus 0-9, e.g. 1000 + 7 gives "1007.jpg", raised above the last
            // name handed out so that two calls never share a file.
            String fileName = String.format("%d.jpg", nextFileNumber());
            return Uri.fromFile(folderFile).buildUpon().appendPath(fileName).build();
        } else {
            // A non-empty path is wrapped unchanged, so repeated calls with the same path name the
            // same file.
            return Uri.fromFile(new File(outputPath));
        }
    }


    public static Uri getUriFormFile(Context context, File file) {
        Uri fileUri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            fileUri = Uri.fromFile(file);
        } else {
            // 使用FileProvider类将file:// 替换成content://,否则报错
            fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        }
        return fileUri;
    }

    public static boolean isPhotoReallyCropped(Uri picUri) {
        File tmpFile;

        tmpFile = new File(picUri.getPath());
        // A missing file has length 0, so this is false both when nothing was written and when the
        // path does not exist.
        return tmpFile.length() > 0;
    }

    /**
     * 构建手机文件夹Intent
     * @param mCropParams
     * @return
     */
    public static Intent buildGalleryIntent(CropParams mCropParams) {

        // The picked image comes back as the result Intent's data URI, which
        // HTakePhoto.onActivityResult reads.
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*").putExtra(MediaStore.EXTRA_OUTPUT, mCropParams.olduri);
        return galleryIntent;
    }

    /**
     * 构建相机Intent
     * @param context
     * @param mCropParams
     * @return
     */
    public static Intent buildCameraIntent(Context context, CropParams mCropParams) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes straight to the olduri file, as a content URI on Android N and above;
        // with return-data false, no image data is expected inside the result Intent.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, getUriFormFile(context,
                new File(mCropParams.olduri.getPath())));
        takePictureIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        takePictureIntent.putExtra("noFaceDetection", true);
        takePictureIntent.putExtra("return-data", false);
        return takePictureIntent;
    }

    /**
     * 截切照片
     * @param cropParams
     * @return
     */
    public static Intent buildCropFromUriIntent(CropParams cropParams) {
        return buildCropIntent("com.android.camera.action.CROP", cropParams);
    }

    /**
     * 构建截取图片intent
     * @param action
     * @param cropParams
     * @return
     */
    private static Intent buildCropIntent(String action, CropParams cropParams) {
        Intent intent = new Intent(action);
        intent.setDataAndType(cropParams.olduri, cropParams.type);

        intent.putExtra("crop", "true");
        // Without scale, no aspect or output size extras are sent, leaving those choices to the
        // crop app.
        if(cropParams.scale){
            Log.i(TAG,"设置比例参数了");
            intent.putExtra("aspectX", cropParams.aspectX);
            intent.putExtra("aspectY", cropParams.aspectY);
            intent.putExtra("outputX", cropParams.outputX);
            intent.putExtra("outputY", cropParams.outputY);
        }
        intent.putExtra("return-data", false);
        // Crop output goes to newuri, which isPhotoReallyCropped then checks for a non-empty file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropParams.newuri);
        intent.putExtra("outputFormat", cropParams.outputFormat);
        intent.putExtra("noFaceDetection", cropParams.noFaceDetection);
        return intent;
    }

    /**
     * 清除截切文件的文件夹
     * @return
     */
    public static boolean clearCacheDir() {
        File cacheDir = new File(
                Environment.getExternalStorageDirectory() + File.separator + CROP_CACHE_FOLDER);
        // Only direct entries are deleted, and a non-empty subfolder fails to delete; returns true
        // once the folder exists and can be listed, even when some deletions fail.
        if (cacheDir.exists() && null != cacheDir.listFiles()) {
            File[] files = cacheDir.listFiles();
            for (File file : files) {
                boolean result = file.delete();
                Log.d(TAG, "Delete " + file.getAbsolutePath() + (result ? " succeeded" : " failed"));
            }
            return true;
        }
        return false;
    }

    /**
     * 清除截切的文件
     * @param uri
     * @return
     */
    public static boolean clearCachedCropFile(Uri uri) {
        if (null == uri) {
            return false;
        }

        File file = new File(uri.getPath());
        if (file.exists()) {
            boolean result = file.delete();
            Log.d(TAG, "Delete " + file.getAbsolutePath() + (result ? " succeeded" : " failed"));
            return result;
        }
        return false;
    }
}

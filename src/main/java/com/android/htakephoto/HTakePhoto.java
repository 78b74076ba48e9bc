/*
 * Drives photo capture from the camera or the gallery, an optional system crop, and delivery of
 * the result to a listener. takePhoto configures the shared CropParams, stores the listener in a
 * static field and launches the camera or picker. The host Activity must forward its
 * onActivityResult here, where the flow continues with a crop request or finishes in
 * onPhotoCropped. The same instance has to receive the result, since the URIs it waits for live in
 * its CropParams. Results arrive as a decoded Bitmap plus a file path; failures go to onFailed.
 */
package com.android.htakephoto;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.File;

/**
 * 照相工具类。获取图片成功后返回已经裁切好的bitmap和相应图片路径
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class HTakePhoto {
    public static final String TAG = "CropHelper";

    /**
     * Request codes: camera and gallery start the flow, and a crop launch returns with the crop
     * code, which is handled like a gallery result.
     */
    public static final int activity_result_camara_with_data = 1006;
    public static final int activity_result_image_with_data = 1007;
    public static final int activity_result_crop_with_data = 1008;
    public static final int activity_result_cropimage_with_data = 1009;
    /**
     * Static, so the most recent takePhoto call on any instance decides which listener receives
     * results.
     */
    public static HTakePhotoResultListener callback;

    private Activity ctx;
    private CropParams mCropParams;

    public HTakePhoto(Context context){
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        ctx = (Activity) context;
        mCropParams = new CropParams(context);
    }
    public void takePhoto(int requestCode,HTakePhotoResultListener callback){
        // Crops by default without a fixed aspect, writing to a fresh cache file.
        takePhoto(null,requestCode,true,false,CropParams.DEFAULT_ASPECT_X,CropParams.DEFAULT_ASPECT_Y,callback);
    }
    public void takePhoto(int requestCode,boolean enable,HTakePhotoResultListener callback){
        takePhoto(null,requestCode,enable,false,CropParams.DEFAULT_ASPECT_X,CropParams.DEFAULT_ASPECT_Y,callback);
    }
    public void takePhoto(int requestCode,boolean enable,int aspectX,int aspectY,HTakePhotoResultListener callback){
        takePhoto(null,requestCode,enable,false,aspectX,aspectY,callback);
    }
    /**
     * @param outputFilePath 指定裁剪后输出的路径
     * @param requestCode 照片来源，相机还是相册
     * @param needCrop 是否截切
     * @param needScale 是否等比例
     * @param outputX 宽度
     * @param outputY 高度
     * @param callback 回调接口
     */
    public void takePhoto(String outputFilePath,int requestCode,boolean needCrop,boolean needScale,int outputX,int outputY,HTakePhotoResultListener callback) {
        HTakePhoto.callback = callback;

        // 选项配置

        mCropParams.enable = needCrop;
        // Compression runs only when cropping is off.
        mCropParams.compress = !needCrop;
        // With a null path, each call gets fresh files for olduri and newuri.
        mCropParams.refreshUri(outputFilePath);

        // Sizes set here stay on mCropParams for later calls, since nothing resets them; e.g. 300
        // and 300 give a 1:1 aspect.
        if(needScale){//原比例是320*480的，比例是中间值0.6667比较飘渺的值，有的时候会四舍五入过头
            mCropParams.aspectY = outputY;
            mCropParams.aspectX = outputX;
            mCropParams.outputX = outputX;
            mCropParams.outputY = outputY;
        }

        // Any other request code launches nothing.
        switch (requestCode) {
            case activity_result_camara_with_data:
                // 照相 权限检查
                if (PermissionsUtil.hasPermission(ctx, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    Intent takePictureIntent = CropHelper.buildCameraIntent(ctx, mCropParams);
                    ctx.startActivityForResult(takePictureIntent, activity_result_camara_with_data);
                }
                break;
            case activity_result_image_with_data:
                // 相册权限检查
                if (PermissionsUtil.hasPermission(ctx, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Intent pickImageIntent = CropHelper.buildGalleryIntent(mCropParams);
                    // When cropping, the pick returns under the crop code, and both codes share
                    // one branch in onActivityResult.
                    if(needCrop)
                        ctx.startActivityForResult(pickImageIntent, activity_result_crop_with_data);
                    else
                        ctx.startActivityForResult(pickImageIntent, activity_result_image_with_data);
                }
                break;
        }
    }

    /**
     * 在ctx返回调用
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            Log.i("BGYLOG", "选择回到");
            // Cancel returns without calling the listener, and result codes other than OK and
            // cancel are ignored as well.
            if(resultCode == Activity.RESULT_CANCELED){
                return;
            }else if (resultCode == Activity.RESULT_OK) {
                if (mCropParams == null) {
                    callback.onFailed("Cropcallback's params MUST NOT be null!");
                    return;
                }
                Intent cropIntent;
                switch (requestCode) {
                    //如果是拍照
                    case activity_result_camara_with_data:
                        // The crop result comes back under the crop code and is finished in the
                        // shared gallery branch.
                        if (mCropParams.enable) {
                            // 照片已经自动保存到mCropParams.olduri, 这里替换uri为content类型
                            mCropParams.olduri = CropHelper.getUriFormFile(ctx, new File(mCropParams.olduri.getPath()));
                            cropIntent = CropHelper.buildCropFromUriIntent(mCropParams);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // 添加这一句表示对目标应用临时授权该Uri所代表的文件
                                cropIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            ctx.startActivityForResult(cropIntent, activity_result_crop_with_data);
                        } else {
                            Log.d(TAG, "Photo cropped!");
                            // 不裁切时照片就在olduri，结果从它读取
                            mCropParams.newuri = mCropParams.olduri;
                            onPhotoCropped(callback, mCropParams);
                        }
                        break;
                    //如果是相册选取
                    case activity_result_image_with_data:
                    case activity_result_crop_with_data:
                        // A non-empty newuri file means a crop app wrote its output, so the flow
                        // ends here; otherwise the result is handled as a gallery pick through its
                        // data URI.
                        if (CropHelper.isPhotoReallyCropped(mCropParams.newuri)) {
                            Log.d(TAG, "Photo cropped!");
                            onPhotoCropped(callback, mCropParams);
                        } else {
                            if (ctx != null) {
                                if (data != null && data.getData() != null) {
                                    String smartFilePath = CropFileUtils.getSmartFilePath(ctx, data.getData());
                                    if (mCropParams.enable) {
                                        // The picked file becomes the crop source, converted to a
                                        // content URI on N and above.
                                        mCropParams.olduri = CropHelper.getUriFormFile(ctx, new File(smartFilePath));
                                        // generateUri with a path returns that path, so the crop
                                        // output is written to the fresh newuri file.
                                        mCropParams.newuri = CropHelper.generateUri(mCropParams.newuri.getPath());
                                        cropIntent = CropHelper.buildCropFromUriIntent(mCropParams);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            // 添加这一句表示对目标应用临时授权该Uri所代表的文件
                                            cropIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        }
                                        ctx.startActivityForResult(cropIntent, activity_result_crop_with_data);
                                    } else {
                                        // Without cropping, the picked file is copied into newuri
                                        // so the result is read from newuri like a crop output.
                                        if (CropFileUtils.copyFile(smartFilePath, mCropParams.newuri.getPath())) {
                                            onPhotoCropped(callback, mCropParams);
                                        } else {
                                            callback.onFailed("Copy file to cached folder failed");
                                        }
                                    }
                                } else {
                                    callback.onFailed("Returned data is null " + data);
                                }
                            } else {
                                callback.onFailed("Cropcallback's context MUST NOT be null!");
                            }
                        }
                        break;
                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
            if (callback != null) {
                callback.onFailed("Result handling failed: " + ex);
            }
        }
    }

    /**
     * 裁切完毕后回调接口
     * @param callback
     */
    public void onPhotoCropped(HTakePhotoResultListener callback, CropParams mCropParams) {
        // Compression applies when cropping was off; the decoded bitmap may be null if decoding
        // fails, while the path still comes from CropFileUtils.getPath.
        if (mCropParams.compress) {
            Uri sourceUri = mCropParams.newuri;
            // generateUri with a non-empty path wraps it unchanged, so outputUri names the same
            // file as sourceUri.
            Uri outputUri = CropHelper.generateUri(mCropParams.newuri.getPath());

            CompressImageUtils.compressImageFile(mCropParams, sourceUri, outputUri);
            callback.onResult(BitmapUtil.decodeUriAsBitmap(ctx, outputUri), CropFileUtils.getPath(ctx, outputUri));
        }else{
            callback.onResult(BitmapUtil.decodeUriAsBitmap(ctx, mCropParams.newuri), CropFileUtils.getPath(ctx, mCropParams.newuri));
        }
    }
}

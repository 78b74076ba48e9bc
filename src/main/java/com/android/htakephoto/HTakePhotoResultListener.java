/*
 * Receives the outcome: onResult gets the decoded Bitmap and file path, and onFailed gets an error
 * message.
 */
package com.android.htakephoto;

import android.graphics.Bitmap;

public interface HTakePhotoResultListener {

    void onResult(Bitmap bitmap, String filePath);
    void onFailed(String message);
}

/*
 * Opens the camera once from onCreate, then decodes the returned image in onActivityResult. The
 * image's pixels are turned into a luminance source, binarized, and given to ZXing's multi-format
 * reader. The text is returned under the "qrCode" extra. Every outcome ends in finish, so the
 * activity never stays on screen.
 */
package com.evlenor.tmh.qr_code;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.android.util.UIUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/**
 * 扫码：用系统相机拍下条码/二维码，识别后以 "qrCode" 返回给调用方（快递单号）。
 */
public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance skips this launch and waits for the pending capture result, instead
        // of opening the camera a second time.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no EXTRA_OUTPUT is given, the camera returns only a small thumbnail in the "data"
        // extra. A cancel or missing extras gives null, which goes straight to finish.
        Bitmap bitmap = resultCode == RESULT_OK && data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        if (bitmap != null) {
            // Holds one ARGB int per pixel, with stride equal to width. For example, a 160x120
            // thumbnail fills 19200 entries.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            try {
                // The decoder throws when no supported code is found. In that case the catch shows
                // a toast and no result is set.
                String code = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
                setResult(RESULT_OK, new Intent().putExtra("qrCode", code));
            } catch (Exception e) {
                UIUtil.showToast(this, "未识别到条码");
            }
        }
        // Runs after success, failure and cancel alike. When setResult was not reached, the caller
        // receives RESULT_CANCELED with no data.
        finish();
    }
}

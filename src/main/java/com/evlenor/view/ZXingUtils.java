/*
 * Turns a string into a square-module QR code bitmap and can place a logo in the middle of it.
 * createQRImage asks ZXing for a bit matrix and paints each cell black or white into an ARGB pixel
 * array. It then hands the bitmap to addLogo, which returns either that bitmap unchanged or a new
 * one with the logo scaled to a fifth of the code's width and centred.
 */
package com.evlenor.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class ZXingUtils {
    /**
     * @param content 内容
     * @param width  图片宽度
     * @param height 图片高度
     */
    public static Bitmap createQRImage(String content, int width,
                                       int height, Bitmap logo) {

        try {
            // Empty or null content yields null at once, before any size handling or encoding.
            if (content == null || "".equals(content) || content.length() < 1) {
                return null;
            }

            // A view not yet laid out reports 0 (layout params may even be negative); such a size
            // gives a 300 x 300 image.
            if (width <= 0 || height <= 0) {
                width = 300;
                height = 300;
            }

            // 配置参数
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // Level H lets a QR code be read even when roughly 30% of it is damaged. That margin
            // allows the centre to stay decodable after addLogo covers part of it.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);//设置边距
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(content,
                    BarcodeFormat.QR_CODE, width, height, hints);

            // The pixel array is laid out row by row. With width 300, the cell at x=5, y=2 lands
            // at index 2*300+5 = 605.
            int[] pixels = new int[width * height];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y))
                        pixels[y * width + x] = 0xff000000;
                    else
                        pixels[y * width + x] = 0xffffffff;
                }
            }
            // ARGB_8888 stores each pixel as one int, so the opaque black and white values above
            // are copied in without conversion.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // When logo is null, addLogo returns the same bitmap, so callers without a logo get
            // the plain code.
            return addLogo(bitmap, logo);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在二维码中间添加Logo图案
     */
    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logoBitmap) {
        // A missing or zero-sized QR bitmap gives null, while a missing or zero-sized logo just
        // returns the QR bitmap.
        if (qrBitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return qrBitmap;
        }
        int qrBitmapWidth = qrBitmap.getWidth();
        int qrBitmapHeight = qrBitmap.getHeight();
        int logoBitmapWidth = logoBitmap.getWidth();
        int logoBitmapHeight = logoBitmap.getHeight();

        if (qrBitmapWidth == 0 || qrBitmapHeight == 0) {
            return null;
        }
        if (logoBitmapWidth == 0 || logoBitmapHeight == 0) {
            return qrBitmap;
        }

        // One factor is used for both axes, so the logo keeps its shape. For example, a 300-pixel
        // code and a 120-pixel logo give 300/5/120 = 0.5, so the logo is drawn 60 pixels wide.
        float WidthScale = 1.0f * qrBitmapWidth / 5 / logoBitmapWidth;
        //新建一个top图层的bitmap并指定长宽,因为Bitmap是只读的，所以需要新建而不能直接修改原有的
        Bitmap bitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight, Bitmap.Config.ARGB_8888);
        try {
            // The canvas is scaled around the code's centre, and the logo is then drawn at an
            // offset that centres it in unscaled space. Because the pivot and the logo share the
            // same centre, the shrunk logo still sits in the middle.
            Canvas canvas = new Canvas(bitmap);
            //画qrbitmap到bitmap
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            //sx、sy都是浮点数，呈现一个百分比，比如sx=0.5 Bitmap就缩小一半，sx=2 Bitmap就放大一倍
            canvas.scale(WidthScale, WidthScale, qrBitmapWidth / 2, qrBitmapHeight / 2);
            //画logobitmap到bitmap对应位置，居中
            canvas.drawBitmap(logoBitmap, (qrBitmapWidth - logoBitmapWidth) / 2, (qrBitmapHeight - logoBitmapHeight) / 2, null);
            //Canvas的使用需要储存，用此方法
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure returns null rather than falling back to the plain code.
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }
}

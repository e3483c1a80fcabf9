/*
 * Turns bitmaps into byte arrays. One method re-encodes as JPEG at falling quality until the
 * result fits a size limit; the other encodes a lossless PNG and can recycle the source.
 */
package com.zenvotro.ms.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * bitmapSize is in kilobytes. A null bitmap or a size of zero or less returns null.
     */
    public static byte[] compressBitmap(Bitmap bitmap, int bitmapSize) {
        int quality = 100;// 默认不压缩
        if (null == bitmap || bitmapSize <= 0) {
            return null;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        // 质量最低为0，再低compress会抛异常
        while (outputStream.toByteArray().length > bitmapSize * 1024 && quality > 0) {
            outputStream.reset();
            quality = quality - 5;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        }
        byte[] rawImage = outputStream.toByteArray();

        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rawImage;
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycled after compressing, so a caller passing true must not draw or reuse the bitmap
        // afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

/*
 * Encodes a bitmap as one line of Base64 text for upload.
 */
package com.zenvotro.ms.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

    /**
     * The bitmap as JPEG (PNG when it has transparency) in Base64 on one line, without a "data:"
     * prefix, as tool/upload_image takes it. "" for a null bitmap.
     */
    public static String bitmapToBase64NONseal(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is chosen when the bitmap has an alpha channel so transparent pixels survive; JPEG
        // would drop them.
        if (bitmap.hasAlpha()) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } else {
            // Quality 90 keeps the upload smaller than full quality. PNG ignores the quality
            // argument.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // NO_WRAP leaves out the line breaks that the default flag inserts every 76 characters.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}

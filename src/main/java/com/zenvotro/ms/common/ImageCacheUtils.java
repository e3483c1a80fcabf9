/*
 * Two helpers ask Glide to download a URL into its disk cache and return the cached File, or null
 * on any exception. Both block on get(), which Glide rejects on the main thread, so call them from
 * a worker thread.
 */
package com.zenvotro.ms.common;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

public class ImageCacheUtils {
    public static File getCacheFileTo4x(Context context, String origin) {
        try {
            return Glide//以4.0代码作为例子
                    .with(context)
                    .downloadOnly()
                    .load(origin)
                    .submit()
                    .get();
        } catch (Exception e) {
            // Restores the interrupt flag that the blocking get() cleared, so callers can still
            // see the interruption.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Older Glide chain: Integer.MIN_VALUE for width and height requests the original size.
     */
    public static File getCacheFileTo3x(Context context, String origin) {
        try {
            return Glide
                    .with(context)
                    .load(origin)
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            e.printStackTrace();
        }
        return null;
    }
}

/*
 * Lazily created single instance of the picture library's cache callback; onCachePath blocks while
 * Glide downloads the URL through ImageCacheUtils and returns the cached file's absolute path.
 */
package com.zenvotro.ms.common;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

public class GlideCacheEngine implements CacheResourcesEngine {
    private static final int GLIDE_VERSION = 4;

    private GlideCacheEngine() {
    }

    private static GlideCacheEngine instance;

    public static GlideCacheEngine createCacheEngine() {
        if (null == instance) {
            synchronized (GlideCacheEngine.class) {
                if (null == instance) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public String onCachePath(Context context, String url) {
        File cacheFile = ImageCacheUtils.getCacheFileTo4x(context, url);
        // An empty string, not null, is returned when the download fails or is interrupted.
        return cacheFile != null ? cacheFile.getAbsolutePath() : "";
    }
}

/*
 * Three Glide request setups that differ only in scaling and in how a null URL is handled. All of
 * them cache both the source and the transformed image on disk.
 */
package com.zenvotro.ms.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotro.ms.R;

/**
 * Image loading by URL with Glide. While loading, and when the URL is empty or fails, the view
 * shows the white placeholder.
 */
public class GlideUtils {

    /**
     * Square thumbnails (order pictures, tutorial pictures): cropped to fill the view.
     */
    public static void loadIcon2(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.white)
                .error(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide.with(context) ties the request to the context's lifecycle; Glide refuses to start
        // a load for an activity that is already destroyed.
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Product pictures (stock list): the whole picture is shown, fitted into the view.
     */
    public static void loadClassIcon(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.color.white)
                .error(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * A picture with the default shown for an empty or failing URL (uploaded slip preview).
     */
    public static void loadUrlWithDefault(Context context, String url, ImageView imageView) {
        // No scale transform is set, so the view's own scaleType applies. fallback covers a null
        // URL separately; in the other two setups a null URL shows the error drawable, which is
        // the same white.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.white)
                .error(R.color.white)
                .fallback(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}

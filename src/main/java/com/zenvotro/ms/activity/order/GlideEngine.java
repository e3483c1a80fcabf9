/*
 * Loads images for PictureSelector's ImageEngine with Glide, choosing the request size and target
 * for each use. Folder covers and grid cells use fixed 180 and 200 pixel center-crops; previews
 * and gifs use plain loads. The two long-picture preview loads decode to a Bitmap and share
 * showBitmap. showBitmap shows exactly one of the plain ImageView and the
 * SubsamplingScaleImageView, according to MediaUtils.isLongImg. createGlideEngine lazily creates
 * one engine and hands it out; the engine holds no per-request state.
 */
package com.zenvotro.ms.activity.order;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Glide image loader for PictureSelector (album grid, folder covers, preview, gifs). One shared
 * instance.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Set once by createGlideEngine and never cleared afterwards.
     */
    private static GlideEngine instance;

    /**
     * Private, so createGlideEngine is the only way to get an engine.
     */
    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // The outer check skips locking once the engine exists. The inner one, under the class
        // lock, stops two threads that both saw null from creating two engines.
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Preview image.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // No size or crop options, so Glide sizes the image to the target view.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview image that may be a long picture: long ones go into the zoomable longImageView,
     * others into imageView. The callback brackets the load.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap is needed so the target receives a Bitmap, whose width and height decide the
        // long-image check in showBitmap.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // super keeps ImageViewTarget's placeholder handling; the callback only adds the
                // loading indicator on top.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load only hides the indicator; the visibility of both views stays as it
                // was.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // Hidden before showBitmap runs, so the indicator closes even for a null resource,
                // which showBitmap ignores.
                if (callback != null) {
                    callback.onHideLoading();
                }
                showBitmap(resource, imageView, longImageView);
            }
        });
    }

    /**
     * Same as above without a loading callback.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView) {
        // Same routing through showBitmap; without a callback, start and failure keep
        // ImageViewTarget's default behaviour.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            protected void setResource(@Nullable Bitmap resource) {
                showBitmap(resource, imageView, longImageView);
            }
        });
    }

    private static void showBitmap(Bitmap resource, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // Glide passes null when it clears the target; neither view is changed then.
        if (resource == null) {
            return;
        }
        // Without a longImageView, every bitmap counts as normal, so even a very tall picture goes
        // into imageView.
        boolean isLong = longImageView != null && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
        if (longImageView != null) {
            // Guarded because longImageView may be null; imageView's visibility below is always
            // set.
            longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
        }
        imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
        if (isLong) {
            // longImageView is non-null here, because isLong can only be true when it was.
            longImageView.setQuickScaleEnabled(true);
            longImageView.setZoomEnabled(true);
            longImageView.setDoubleTapZoomScale(2f);
            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
            // The explicit state anchors the view at centre point (0,0), so a long picture opens
            // at its top-left rather than its middle.
            longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
        } else {
            imageView.setImageBitmap(resource);
        }
    }

    /**
     * Album folder cover: small, cropped, rounded corners.
     */
    @Override
    public void loadFolderImage(@NonNull final Context context, @NonNull String url, @NonNull final ImageView imageView) {
        // override fixes the decode size at 180x180 whatever the view measures, and centerCrop
        // fills that square before rounding.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .override(180, 180)
                        .centerCrop()
                        .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The radius of 8 is in the bitmap's pixels, not dp, so on screen the
                        // corners scale with the 180-pixel image.
                        RoundedBitmapDrawable rounded =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        rounded.setCornerRadius(8);
                        imageView.setImageDrawable(rounded);
                    }
                });
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asGif makes a URL that is not a GIF fail to load rather than show a still frame.
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /**
     * Album grid cell.
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Every cell decodes at the same 200x200 center-crop, whatever size its view measures, so
        // all cells in the album grid look the same.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .override(200, 200)
                        .centerCrop()
                        .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                .into(imageView);
    }
}

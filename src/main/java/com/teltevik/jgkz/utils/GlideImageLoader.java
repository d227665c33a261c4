/*
 * Lets PictureSelector load its previews, folder covers and grid cells through Glide. A single
 * shared instance comes from getInstance. The preview overload decodes a bitmap and puts it either
 * into the long-image view or into the plain ImageView, and reports the start and end of loading
 * to the picker's callback.
 */
package com.teltevik.jgkz.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loading, done with Glide.
 */
public class GlideImageLoader implements ImageEngine {

    /**
     * Created lazily; getInstance is synchronized, so two threads calling it first at the same
     * time still build only one instance.
     */
    private static GlideImageLoader instance;

    public static synchronized GlideImageLoader getInstance() {
        if (instance == null) {
            instance = new GlideImageLoader();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The selector has already shown the view that suits the picture: the long view for a long one.
        boolean isLong = longImageView != null && longImageView.getVisibility() == View.VISIBLE;
        // asBitmap is needed because the long-image view takes a Bitmap through
        // ImageSource.bitmap, not a Drawable.
        Glide.with(context).asBitmap().load(url).into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // This call is paired with onHideLoading in both the failure and the success
                // callbacks, so the picker's spinner is hidden however the load ends.
                callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                callback.onHideLoading();
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                super.onResourceReady(resource, transition);
                callback.onHideLoading();
            }

            @Override
            protected void setResource(Bitmap resource) {
                // Glide's target passes the decoded bitmap here. For a long picture it goes to the
                // subsampling view and the ImageView is left alone. A null resource, as when a
                // load is cleared, takes the normal path.
                if (isLong && resource != null) {
                    longImageView.setImage(ImageSource.bitmap(resource));
                } else {
                    super.setResource(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers and grid cells are centre-cropped to fill their slots.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}

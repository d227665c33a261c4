// Stand-in for Banner 1.4.x's ImageLoader (com.youth.banner:banner), which can't be had here (not on Maven Central).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts one banner item into the page's ImageView. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}

/*
 * Loads banner images for either a BannerBean or an AdBean item, passing the chosen URL to
 * MediaUtils with a transform value of 5. Items of any other type leave the ImageView untouched.
 */
package com.teltevik.jgkz.ui.find;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.teltevik.jgkz.bean.AdBean;
import com.teltevik.jgkz.bean.BannerBean;
import com.teltevik.jgkz.utils.MediaUtils;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if(path instanceof BannerBean){
            BannerBean bean = (BannerBean) path;
            String ico = bean.getIco();
            // Prefers the icon URL and falls back to the banner URL only when the icon is null or
            // empty.
            String url = TextUtils.isEmpty(ico) ? bean.getBanner() : ico;
            MediaUtils.loadTransformedImage(context, url,imageView, 5);
        }else if (path instanceof AdBean){
            MediaUtils.loadTransformedImage(context, ((AdBean) path).getExamPic(),imageView, 5);
        }
    }
}

package com.teltevik.jgkz.ui.chat;

import android.text.TextUtils;
import android.widget.ImageView;

import com.teltevik.jgkz.utils.MediaUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.request.RequestOptions;

/**
 * Grid cells for a mixed chat message; each item is an image or video URL.
 */
public class ComplaintNineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ComplaintNineAdapter() {
        super(2131493108);
    }

    @Override
    protected void convert(BaseViewHolder helper, String imgItem) {
        // A URL containing ".mp4" is drawn as a video tile. This matches the test the chat click
        // handler uses to open the player.
        if (!TextUtils.isEmpty(imgItem) && imgItem.indexOf(".mp4") > -1) {
            Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().frame(1L).centerCrop()).load(imgItem).into((ImageView) helper.getView(2131296841));
            helper.setGone(2131296876, true);
        } else {
            helper.setGone(2131296876, false);
            MediaUtils.loadImageCrossFade(mContext, imgItem, (ImageView) helper.getView(2131296841));
        }
    }

}

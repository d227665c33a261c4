/*
 * Grid adapter for one message's media URLs. It draws a frame thumbnail with a play icon for
 * ".mp4" URLs and a cross-faded picture for all others, hiding the play icon in that case.
 */
package com.teltevik.jgkz.ui.chat;

import android.text.TextUtils;
import android.widget.ImageView;

import com.teltevik.jgkz.utils.MediaUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.request.RequestOptions;
import com.teltevik.jgkz.R;

public class ComplaintNineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ComplaintNineAdapter() {
        super(R.layout.bbjg_item_complaint_nine);
    }

    @Override
    protected void convert(BaseViewHolder helper, String imgItem) {
        // The play icon is set in both branches so a recycled cell never keeps the previous item's
        // icon.
        if (!TextUtils.isEmpty(imgItem) && imgItem.indexOf(".mp4") > -1) {
            Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().frame(1L).centerCrop()).load(imgItem).into((ImageView) helper.getView(R.id.iv_image));
            helper.setGone(R.id.iv_play, true);
        } else {
            helper.setGone(R.id.iv_play, false);
            MediaUtils.loadImageCrossFade(mContext, imgItem, (ImageView) helper.getView(R.id.iv_image));
        }
    }

}

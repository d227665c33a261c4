/*
 * Backs a picker grid of chosen picture and video URLs that also holds two marker entries,
 * "default_add" and "ADD_VIDEO", which draw the add-photo and add-video tiles. addDefaultItems
 * inserts both markers into an empty list. convert hides both add tiles once the real items reach
 * maxCount, and hides the video tile while hasVideo is set. Real items get a delete icon
 * registered as a child click; ".mp4" entries show a video frame with a play icon.
 */
package com.teltevik.jgkz.ui.chat;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.request.RequestOptions;
import com.teltevik.jgkz.R;

public class ComplaintImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Limit on real items only; convert subtracts the two marker entries before comparing against
     * it.
     */
    public int maxCount = 9;
    public boolean hasVideo = false;

    public ComplaintImgAdapter() {
        super(R.layout.bbjg_item_sel_img);
    }

    public void addDefaultItems() {
        // Markers are added only to an empty list, so repeated calls don't duplicate them.
        if (getItemCount() == 0) {
            addData("default_add");
            addData("ADD_VIDEO");
        }
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, String imgItem) {
        helper.setGone(R.id.rl_item, true);
        if ("default_add".equals(imgItem)) {
            // Item count minus the two markers is the real count: with maxCount 9 and 11 items, 9
            // >= 9 hides the add-photo tile.
            if (getItemCount() - 2 >= maxCount) {
                helper.setGone(R.id.rl_item, false);
            }
            helper.setGone(R.id.iv_del, false).setGone(R.id.iv_play, false);
            helper.setImageResource(R.id.iv_img, R.mipmap.bbjg_add_photo);
        } else if ("ADD_VIDEO".equals(imgItem)) {
            if (hasVideo || getItemCount() - 2 >= maxCount) {
                helper.setGone(R.id.rl_item, false);
            }
            helper.setGone(R.id.iv_del, false).setGone(R.id.iv_play, false);
            helper.setImageResource(R.id.iv_img, R.mipmap.bbjg_add_video);
        } else if (!TextUtils.isEmpty(imgItem) && imgItem.indexOf(".mp4") > -1) {
            helper.setGone(R.id.iv_del, true).setGone(R.id.iv_play, true).addOnClickListener(R.id.iv_del);
            // frame(1L) asks Glide for the video frame at 1 microsecond, giving a still thumbnail
            // in place of the moving video.
            Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().frame(1L).centerCrop()).load(imgItem).into((ImageView) helper.getView(R.id.iv_img));
            helper.setGone(R.id.iv_play, true);
        } else {
            Glide.with(mContext).load(imgItem).centerCrop().into((ImageView) helper.getView(R.id.iv_img));
            helper.setGone(R.id.iv_del, true).setGone(R.id.iv_play, false).addOnClickListener(R.id.iv_del);
        }

    }


}

package com.teltevik.jgkz.ui.chat;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.request.RequestOptions;

/**
 * Picker grid holding the two placeholder tiles "default_add" and "ADD_VIDEO"; every other item is
 * a picked media URL.
 */
public class ComplaintImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int maxCount = 9;
    public boolean hasVideo = false;

    public ComplaintImgAdapter() {
        super(2131493159);
    }

    /**
     * Adds the placeholders only to an empty list, so repeated calls never duplicate them.
     */
    public void addDefaultItems() {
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
        // Reset to true on every bind because rows are recycled; the checks below may set it to
        // false.
        helper.setGone(2131297056, true);
        if ("default_add".equals(imgItem)) {
            // Two is subtracted for the placeholders. With 11 items, 9 media remain and the flag
            // goes false.
            if (getItemCount() - 2 >= maxCount) {
                helper.setGone(2131297056, false);
            }
            helper.setGone(2131296464, false).setGone(2131296876, false);
            helper.setImageResource(2131296931, 2131623936);
        } else if ("ADD_VIDEO".equals(imgItem)) {
            // The video tile's flag also goes false once a video has been picked.
            if (hasVideo || getItemCount() - 2 >= maxCount) {
                helper.setGone(2131297056, false);
            }
            helper.setGone(2131296464, false).setGone(2131296876, false);
            helper.setImageResource(2131296931, 2131623937);
        } else if (!TextUtils.isEmpty(imgItem) && imgItem.indexOf(".mp4") > -1) {
            helper.setGone(2131296464, true).setGone(2131296876, true).addOnClickListener(2131296464);
            Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().frame(1L).centerCrop()).load(imgItem).into((ImageView) helper.getView(2131296931));
            helper.setGone(2131296876, true);
        } else {
            Glide.with(mContext).load(imgItem).centerCrop().into((ImageView) helper.getView(2131296931));
            helper.setGone(2131296464, true).setGone(2131296876, false).addOnClickListener(2131296464);
        }

    }


}

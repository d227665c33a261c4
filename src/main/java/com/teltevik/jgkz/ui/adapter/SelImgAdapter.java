/*
 * Shows picked image URLs in a grid that ends with an add tile, the "default_add" sentinel string
 * that ensureAddButton appends. convert draws a real entry as a Glide-loaded image with a close
 * button, and draws the sentinel as the placeholder icon with the close button hidden.
 */
package com.teltevik.jgkz.ui.adapter;

import com.teltevik.jgkz.R;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SelImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int maxCount = 9;

    int placeholderRes = -1;


    public SelImgAdapter() {
        super(R.layout.item_sel_img_layout);
    }


    public void ensureAddButton() {
        // 是否为空，是空添加，不是空检查是不是最后一个数据
        if (getItemCount() == 0) {
            addData("default_add");
        } else {
            // The add tile counts toward maxCount. With the default 9, eight images give a count
            // of 8, which is below 9, so the tile is appended and the list holds 9 rows. Nine
            // images give a count of 9, so no tile is added. The last-item check keeps a second
            // call from adding a duplicate tile.
            if (getItemCount() > 0 && getItemCount() < maxCount && !"default_add".equals(getItem(getItemCount() - 1))) {
                addData("default_add");
            }
        }
    }

    public void setMaxCount(int maxNum) {
        maxCount = maxNum;
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        if (!"default_add".equals(item)) {
            Glide.with(mContext).load(item).centerCrop().into(holder.<ImageView>getView(R.id.iv_img));
            holder.setGone(R.id.btn_close, true)
                    .addOnClickListener(R.id.btn_close);
        } else {
            holder.setGone(R.id.btn_close, false);
            // The placeholder resource is resolved lazily, on the first bind of an add tile, when
            // it still holds the -1 default.
            if (placeholderRes == -1) {
                placeholderRes = R.mipmap.ic_add_photo;
            }
            holder.setImageResource(R.id.iv_img, placeholderRes);
        }
    }

}

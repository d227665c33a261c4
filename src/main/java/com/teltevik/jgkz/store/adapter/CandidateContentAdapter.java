/*
 * Binds each candidate record to a list row: name, title, apply time formatted to the minute, a
 * gender line with an optional label, one status-specific marker or button, a divider and the
 * avatar. Every clickable child is registered so the owning screen gets its item-child click
 * callback for each of them. Each status view is hidden first and then shown only for its status,
 * because row holders are recycled.
 */
package com.teltevik.jgkz.store.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.bean.CandidateBean;
import com.teltevik.jgkz.utils.DateUtils;
import com.teltevik.jgkz.utils.GenderUtils;
import com.teltevik.jgkz.utils.MediaUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CandidateContentAdapter extends BaseQuickAdapter<CandidateBean, BaseViewHolder> {

    public CandidateContentAdapter() {
        super(R.layout.item_candidate_list_row);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CandidateBean bean) {
        String gender = GenderUtils.genderText(bean.getGender());
        // Resetting view_pass, view_invite and btn_email to hidden on every bind keeps a recycled
        // row from showing the marker of a candidate with another status.
        baseViewHolder.setText(R.id.tv_name, bean.getName())
                .setText(R.id.tv_item_title, bean.getTitle())
                .setText(R.id.tv_item_delivery_time, DateUtils.formatTimestamp(bean.getApplyTime(),DateUtils.dateTimeFormatMinute))
                .addOnClickListener(R.id.btn_chat)
                .addOnClickListener(R.id.cl_content)
                .addOnClickListener(R.id.cl_filter)
                .addOnClickListener(R.id.tv_item_title)
                .addOnClickListener(R.id.btn_close)
                .addOnClickListener(R.id.btn_email)
                .addOnClickListener(R.id.btn_mark)
                .addOnClickListener(R.id.iv_icon)
                .addOnClickListener(R.id.tv_confirm)
                .addOnClickListener(R.id.tv_refuse)
                .addOnClickListener(R.id.tv_cancel_confirm)
                .addOnClickListener(R.id.tv_finish)
                .setGone(R.id.view_pass, false)
                .setGone(R.id.view_invite, false)
                .setGone(R.id.btn_email,false);

        // TextUtils.isEmpty treats null and "" alike, so a gender text G with label L shows "G·L",
        // and with no label shows G alone.
        if (!TextUtils.isEmpty(bean.getUserlabel())){
            baseViewHolder.setText(R.id.tv_gender, gender + "·" + bean.getUserlabel());
        }else {
            baseViewHolder.setText(R.id.tv_gender, gender);
        }
        // Only statuses 1, 4 and 6 show anything, and any other status leaves all three views
        // hidden. For status 6 the button label comes from getEvaluated: 0 gives 评论TA and any
        // other value gives 已评论.
        if (bean.getStatus() == 1){
            baseViewHolder.setGone(R.id.view_pass, true);
        }else if (bean.getStatus() == 4){
            baseViewHolder.setGone(R.id.view_invite, true);
        }else if (bean.getStatus() == 6){
            baseViewHolder.setGone(R.id.btn_email,true);
            if (bean.getEvaluated() == 0){
                baseViewHolder.setText(R.id.btn_email, "评论TA");
            } else {
                baseViewHolder.setText(R.id.btn_email, "已评论");
            }
        }
        // The divider is visible only on the row whose layout position is the last index, e.g.
        // position 9 of 10 items. Both branches are needed, since a recycled holder may have been
        // the last row before.
        if (baseViewHolder.getLayoutPosition() == getItemCount() - 1){
            baseViewHolder.setGone(R.id.view_line, true);
        }else{
            baseViewHolder.setGone(R.id.view_line, false);
        }
        //加载头像
        MediaUtils.loadImageDefault(mContext, bean.getIco(), (ImageView) baseViewHolder.getView(R.id.iv_icon));
    }

}

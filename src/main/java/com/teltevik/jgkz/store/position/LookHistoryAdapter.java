/*
 * Binds each job-viewer record into a row of the view-history list for LookHistoryActivity. A row
 * shows the avatar, name, gender with user label, and formatted last view time. The status code
 * chooses the status text, background and text color. The chat icon is registered as a clickable
 * child, which is how the activity learns that a chat was requested.
 */
package com.teltevik.jgkz.store.position;

import android.graphics.Color;
import android.widget.ImageView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.bean.JobHistoryBean;
import com.teltevik.jgkz.utils.DateUtils;
import com.teltevik.jgkz.utils.GenderUtils;
import com.teltevik.jgkz.utils.MediaUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LookHistoryAdapter extends BaseQuickAdapter<JobHistoryBean, BaseViewHolder> {
    public LookHistoryAdapter() {
        super(R.layout.bbjg_cell_lookhistory);
    }

    /**
     * Called for each visible row. The chat icon is added with addOnClickListener so that clicks
     * reach the activity's item-child listener instead of being handled here.
     */
    @Override
    protected void convert(BaseViewHolder helper, JobHistoryBean item) {
        // The gender value is turned into a string and mapped to text by GenderUtils; the label
        // after the dot comes straight from the record.
        String gender = GenderUtils.genderText(item.getGender().toString());
        // 头像
        MediaUtils.loadImageDefault(mContext, item.getIco(), (ImageView) helper.getView(R.id.ivHead));

        // 名称、性别、年龄
        helper.setText(R.id.tvUserName, item.getName())
                .setText(R.id.tvGenderAge, gender + "·" + item.getUserlabel())
                .setText(R.id.tvViewTime, "浏览时间：" + DateUtils.formatTimestamp(item.getLastviewTime(), DateUtils.dateTimeFormatSec))
                .addOnClickListener(R.id.ivChat);

        // 报名状态
        int status = item.getStatus();
        // Status codes -1, 1, 2, 3, 10 and 6 each set their own text, background and color. Any
        // other code leaves the status view unchanged, so a recycled row keeps whatever the
        // previous item set.
        switch (status) {
            case -1:    // - 1 未报名
                helper.setText(R.id.tvStatus, "未报名")
                        .setBackgroundRes(R.id.tvStatus, R.mipmap.bbjg_lx_bmzt_wbm)
                        .setTextColor(R.id.tvStatus, Color.parseColor("#939393"));
                break;
            case 1:    // 1 已报名
                helper.setText(R.id.tvStatus, "已报名")
                        .setBackgroundRes(R.id.tvStatus, R.mipmap.bbjg_lx_bmzt_ybm)
                        .setTextColor(R.id.tvStatus, Color.parseColor("#16C5EB"));
                break;
            case 2:   // 2 已录取
                helper.setText(R.id.tvStatus, "已录取")
                        .setBackgroundRes(R.id.tvStatus, R.mipmap.bbjg_lx_bmzt_ylq)
                        .setTextColor(R.id.tvStatus, Color.parseColor("#F77A44"));
                break;
            case 3:    // 3 已驳回
                helper.setText(R.id.tvStatus, "已驳回")
                        .setBackgroundRes(R.id.tvStatus, R.mipmap.bbjg_lx_bmzt_ylq)
                        .setTextColor(R.id.tvStatus, Color.parseColor("#F77A44"));
                break;
            case 10:    // 10 已放弃
                helper.setText(R.id.tvStatus, "已放弃")
                        .setBackgroundRes(R.id.tvStatus, R.mipmap.bbjg_lx_bmzt_wbm)
                        .setTextColor(R.id.tvStatus, Color.parseColor("#939393"));
                break;
            case 6:    // 6 已完成
                helper.setText(R.id.tvStatus, "已完成")
                        .setBackgroundRes(R.id.tvStatus, R.mipmap.bbjg_lx_bmzt_ywc)
                        .setTextColor(R.id.tvStatus, Color.parseColor("#35E780"));
                break;
        }
    }
}

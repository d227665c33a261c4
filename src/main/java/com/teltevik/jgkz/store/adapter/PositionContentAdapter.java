/*
 * Binds each posted job to a list row: a salary line, a line with type, settlement and head count,
 * four counters, an exposure count, and a set of action buttons chosen by the job's status. Every
 * clickable child is registered for item-child clicks. Each status-driven button gets both a label
 * and an integer tag, so the same button carries a different code on rows of different status. The
 * long chain sets one baseline for all status views, and the switch then turns on only what each
 * status needs.
 */
package com.teltevik.jgkz.store.adapter;

import android.graphics.Color;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.bean.JobBean;
import com.teltevik.jgkz.utils.MoneyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PositionContentAdapter extends BaseQuickAdapter<JobBean, BaseViewHolder> {

    public PositionContentAdapter() {
        super(R.layout.item_post_job_list_row);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JobBean bean) {
        // Salary method 1 shows a range: the min and max amounts each go through centsToYuanBoxed
        // and are joined as "A~B". Any other method shows the single salary through
        // centsToYuanLong. In both cases "元/" plus the unit is appended below.
        String salary;
        if (bean.getSalaryMethod() == 1){
            salary = MoneyUtils.centsToYuanBoxed(bean.getMinSalary()) + "~" + MoneyUtils.centsToYuanBoxed(bean.getMaxSalary());
        }else{
            salary = MoneyUtils.centsToYuanLong(bean.getSalary());
        }

        String exposure;
        // A count of 12 gives "曝光数12" and shows the exposure block. Zero or a negative count
        // blanks the text and hides the block.
        if (bean.getFviews() > 0){
            exposure = "曝光数" + bean.getFviews();
            baseViewHolder.setGone(R.id.ll_exposure, true);
        }else{
            exposure = "";
            baseViewHolder.setGone(R.id.ll_exposure, false);
        }
        // Because holders are recycled, this baseline is applied on every bind: view_pass and
        // ll_invite are shown, and every action button, the bottom, left-above and refresh rows,
        // and the reason label are hidden.
        baseViewHolder.setText(R.id.tv_item_title, bean.getTitle())
                .setText(R.id.tv_salary, salary + "元/" + bean.getSalaryUnit())
                .setText(R.id.tv_settle_person, bean.getJobTypeName() + "/" + bean.getSettles() + "/" + bean.getPersons() + "人")
                .setText(R.id.tv_num, exposure)
                .setText(R.id.tv_view_num, bean.getFreads())
                .setText(R.id.tv_chat_num, bean.getFapplys())
                .setText(R.id.tv_red_num, bean.getAdmissions())
                .setText(R.id.tv_invite_num, bean.getCmpCount())
                .addOnClickListener(R.id.btn_paipai)
                .addOnClickListener(R.id.btn_left)
                .addOnClickListener(R.id.btn_right)
                .addOnClickListener(R.id.btn_left_above)
                .addOnClickListener(R.id.btn_refresh)
                .addOnClickListener(R.id.btn_invite)
                .addOnClickListener(R.id.btn_pai)
                .addOnClickListener(R.id.cl_content)
                .addOnClickListener(R.id.btn_delete)
                .addOnClickListener(R.id.bbjg_fp_pos_cl_editContact)
                .addOnClickListener(R.id.tv_view_num)
                .setGone(R.id.view_pass, true)
                .setGone(R.id.btn_left, false)
                .setGone(R.id.btn_right, false)
                .setGone(R.id.btn_left_above, false)
                .setGone(R.id.btn_refresh, false)
                .setGone(R.id.ll_bottom, false)
                .setGone(R.id.ll_left_above, false)
                .setGone(R.id.ll_refresh, false)
                .setGone(R.id.tv_reason_title, false)
                .setGone(R.id.ll_invite, true);

        // A status not listed here, such as 2, keeps the baseline. The tags per status are: 3
        // gives left 2, right 10 and left-above 3; 5 gives left 8, right 4 and left-above 6; 4
        // gives left 5 and right 6; 6 gives left 7 and right 10.
        switch (bean.getStatus()) {
            // Statuses 0 and 1 share one look: no action buttons, view_pass and ll_invite hidden,
            // and the reason label shown as a yellow 审核中.
            case 0:
            case 1:
                baseViewHolder
                        .setGone(R.id.view_pass, false)
                        .setGone(R.id.tv_reason_title, true)
                        .setText(R.id.tv_reason_title, "审核中")
                        .setTextColor(R.id.tv_reason_title, mContext.getResources().getColor(R.color.color_yellow))
                        .setBackgroundRes(R.id.tv_reason_title, R.drawable.drawable_bg_yellow_1)
                        .setGone(R.id.ll_invite, false);
                break;
            // Status 3 shows three buttons and the red 被驳回 label, and hides ll_invite.
            case 3:
                baseViewHolder
                        .setGone(R.id.btn_left, true)
                        .setGone(R.id.btn_right, true)
                        .setGone(R.id.btn_left_above, true)
                        .setGone(R.id.ll_bottom, true)
                        .setGone(R.id.ll_left_above, true)
                        .setText(R.id.btn_left, "修改")
                        .setTag(R.id.btn_left, 2)
                        .setText(R.id.btn_right, "删除")
                        .setTag(R.id.btn_right, 10)
                        .setText(R.id.btn_left_above, "查看原因")
                        .setTag(R.id.btn_left_above, 3)
                        .setGone(R.id.tv_reason_title, true)
                        .setText(R.id.tv_reason_title, "被驳回")
                        .setTextColor(R.id.tv_reason_title, Color.parseColor("#F23420"))
                        .setBackgroundRes(R.id.tv_reason_title, R.drawable.drawable_bg_red_rect)
                        .setGone(R.id.ll_invite, false);
                break;
            // Status 5 is the only case that shows the refresh row. It keeps the baseline's
            // view_pass and ll_invite visible and the reason label hidden.
            case 5:
                baseViewHolder
                        .setGone(R.id.btn_left, true)
                        .setGone(R.id.btn_right, true)
                        .setGone(R.id.btn_left_above, true)
                        .setGone(R.id.btn_refresh, true)
                        .setGone(R.id.ll_bottom, true)
                        .setGone(R.id.ll_left_above, true)
                        .setGone(R.id.ll_refresh, true)
                        .setText(R.id.btn_left, "刷新")
                        .setTag(R.id.btn_left, 8)
                        .setText(R.id.btn_right, "暂停招聘")
                        .setTag(R.id.btn_right, 4)
                        .setText(R.id.btn_left_above, "结束招聘")
                        .setTag(R.id.btn_left_above, 6);
                break;
            // Statuses 4 and 6 show only the left and right buttons in the bottom row, on top of
            // the baseline.
            case 4:
                baseViewHolder
                        .setGone(R.id.btn_left, true)
                        .setGone(R.id.btn_right, true)
                        .setGone(R.id.ll_bottom, true)
                        .setText(R.id.btn_left, "开始招聘")
                        .setTag(R.id.btn_left, 5)
                        .setText(R.id.btn_right, "结束招聘")
                        .setTag(R.id.btn_right, 6);
                break;
            case 6:
                baseViewHolder
                        .setGone(R.id.btn_left, true)
                        .setGone(R.id.btn_right, true)
                        .setGone(R.id.ll_bottom, true)
                        .setText(R.id.btn_left, "重新发布")
                        .setTag(R.id.btn_left, 7)
                        .setText(R.id.btn_right, "删除")
                        .setTag(R.id.btn_right, 10);
                break;
        }
    }

}

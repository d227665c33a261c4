/*
 * Binds each JobBean to a search-result row. The name view gets the title, tv_salary gets "job
 * type/settles/persons人", and tv_apply_num gets the salary text followed by the salary unit.
 */
package com.teltevik.jgkz.store.position;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.bean.JobBean;
import com.teltevik.jgkz.utils.MoneyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchPositionAdapter extends BaseQuickAdapter<JobBean, BaseViewHolder> {

    public SearchPositionAdapter() {
        super(R.layout.bbjg_item_search_position);
    }

    @Override
    protected void convert(BaseViewHolder holder, JobBean item) {
        // 薪资类型 1区间
        String salaryStr = "";
        // Salary method 1 shows a range: the min and max amounts are converted from cents by
        // MoneyUtils and joined as "min~max". Any other method value shows the single salary
        // field, converted with centsToYuanLong.
        if (item.getSalaryMethod() == 1) {
            String salaryTwo = MoneyUtils.centsToYuanBoxed(item.getMinSalary()) + "~" + MoneyUtils.centsToYuanBoxed(item.getMaxSalary());
            salaryStr = salaryTwo;
        } else {
            String salaryTwo = MoneyUtils.centsToYuanLong(item.getSalary());
            salaryStr = salaryTwo;
        }
        holder.setText(R.id.tv_position_name, item.getTitle())
                .setText(R.id.tv_salary, item.getJobTypeName() + "/" + item.getSettles() + "/" + item.getPersons() + "人")
                .setText(R.id.tv_apply_num, salaryStr + item.getSalaryUnit());
    }
}

/*
 * Lists job filter options and marks as selected the row whose job id equals the stored id, with a
 * head-count suffix such as "3人" when the count is above zero.
 */
package com.teltevik.jgkz.store.adapter;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.bean.FilterPositionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CandidateFilterJobAdapter extends BaseQuickAdapter<FilterPositionBean, BaseViewHolder> {

    /**
     * Starts as "-1", the id JobFilterPopup gives its leading all-jobs row, so that row is
     * highlighted until another id is set. It must not be null, because convert calls equals on
     * it.
     */
    String selectedJobId = "-1";
    public CandidateFilterJobAdapter() {
        super(R.layout.item_post_job_filter);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FilterPositionBean bean) {
        if (selectedJobId.equals(bean.getJobId())){
            baseViewHolder.getView(R.id.tv_job_name).setSelected(true);
            baseViewHolder.getView(R.id.tv_num).setSelected(true);
        }else{
            baseViewHolder.getView(R.id.tv_job_name).setSelected(false);
            baseViewHolder.getView(R.id.tv_num).setSelected(false);
        }
        baseViewHolder.setText(R.id.tv_job_name, bean.getName());
        baseViewHolder.setText(R.id.tv_num, bean.getFcount() > 0 ? bean.getFcount() + "人" : "");
    }

    /**
     * Changes no row by itself, and the new highlight appears on the next bind, so call it before
     * setNewData or a notify.
     */
    public void setSelectedJobId(String selectedJobId){
        this.selectedJobId = selectedJobId;
    }
}

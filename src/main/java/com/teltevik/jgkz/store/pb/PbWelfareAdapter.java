/*
 * List of welfare labels whose ticks are tracked as a list of selected value strings.
 * toggleSelection adds or removes a value and redraws the list. convert ticks each row whose value
 * is in that list and shows a remove button only on rows whose userId matches the current user's.
 */
package com.teltevik.jgkz.store.pb;

import android.text.TextUtils;

import com.teltevik.jgkz.bean.TemplateCommonBean;
import com.teltevik.jgkz.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import com.teltevik.jgkz.R;

public class PbWelfareAdapter extends BaseQuickAdapter<TemplateCommonBean, BaseViewHolder> {
    List<String> selectedValues = new ArrayList<>();
    String userId;

    public PbWelfareAdapter() {
        super(R.layout.bbjg_item_pb_welfare);
        // Read once when the adapter is built, so an existing adapter keeps the user id it started
        // with.
        userId = String.valueOf(CommonUtils.getUserId());
    }


    /**
     * Linear search by equals; a null id is never found.
     */
    private boolean isSelected(String id) {
        if (selectedValues != null && selectedValues.size() > 0) {
            for (String s : selectedValues) {
                if (s.equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A present value is removed and an absent one is added, so toggling never creates duplicates;
     * toggling "3" twice leaves the list as it was. Every call redraws all rows.
     */
    public void toggleSelection(String w) {
        if (!isSelected(w)) {
            selectedValues.add(w);
        } else {
            selectedValues.remove(w);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made by the caller change the ticks.
     */
    public List<String> getSelectedValues() {
        return selectedValues;
    }

    public List<String> getSelItem() {
        return getSelectedValues();
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateCommonBean item) {
        // Taps on the remove button go to the adapter's item-child click listener rather than the
        // row click listener.
        helper.setText(R.id.tv_lab, item.getLabel())
                .addOnClickListener(R.id.iv_remove);
        if (isSelected(item.getValue())) {
            helper.getView(R.id.iv_select)
                    .setSelected(true);
        } else {
            helper.getView(R.id.iv_select)
                    .setSelected(false);
        }
        // The flag for R.id.iv_remove is true only when userId is non-empty and equals the item's
        // userId.
        if (!TextUtils.isEmpty(userId) && userId.equals(item.getUserId())) {
            // In this BaseViewHolder, setGone with true leaves the view visible and false hides it
            // as GONE.
            helper.setGone(R.id.iv_remove, true);
        } else {
            helper.setGone(R.id.iv_remove, false);
        }
    }
}

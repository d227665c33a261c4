package com.teltevik.jgkz.store.pb;

import android.text.TextUtils;

import com.teltevik.jgkz.bean.TemplateCommonBean;
import com.teltevik.jgkz.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Selected values are kept as strings; toggleSelection removes a value already present, so it
 * never adds a duplicate.
 */
public class PbWelfareAdapter extends BaseQuickAdapter<TemplateCommonBean, BaseViewHolder> {
    List<String> selectedValues = new ArrayList<>();
    String userId;

    public PbWelfareAdapter() {
        super(2131493147);
        userId = String.valueOf(CommonUtils.getUserId());
    }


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
     * Adds w if absent, removes it if present, then redraws every row.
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
     * Returns the live list; changes made by the caller change what is drawn.
     */
    public List<String> getSelectedValues() {
        return selectedValues;
    }

    public List<String> getSelItem() {
        return getSelectedValues();
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateCommonBean item) {
        helper.setText(2131297575, item.getLabel())
                .addOnClickListener(2131296849);
        // Selection follows getValue, not the label.
        if (isSelected(item.getValue())) {
            helper.getView(2131296882)
                    .setSelected(true);
        } else {
            helper.getView(2131296882)
                    .setSelected(false);
        }
        // The flag for 2131296849 is true only when userId is non-empty and equals the item's
        // userId.
        if (!TextUtils.isEmpty(userId) && userId.equals(item.getUserId())) {
            helper.setGone(2131296849, true);
        } else {
            helper.setGone(2131296849, false);
        }
    }
}

/*
 * Adapter that inflates the pay-mode cell layout for each PayModeBean row in a BaseQuickAdapter
 * list.
 */
package com.teltevik.jgkz.store.position;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.bean.PayModeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PayModeAdapter extends BaseQuickAdapter<PayModeBean, BaseViewHolder> {
    public PayModeAdapter() {
        super(R.layout.bbjg_cell_paymode);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayModeBean item) {

    }
}

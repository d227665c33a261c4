/*
 * Shows each position's name and a breadcrumb built from the parent name, ">" and the position's
 * own name; for example, parent "Retail" and name "Cashier" give "Retail>Cashier".
 */
package com.teltevik.jgkz.store.pb;

import com.teltevik.jgkz.bean.PositionTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltevik.jgkz.R;

class PositionNameAdapter extends BaseQuickAdapter<PositionTypeBean, BaseViewHolder> {

  public PositionNameAdapter() {
    super(R.layout.bbjg_item_position_name);
  }

  @Override
  protected void convert(BaseViewHolder helper, PositionTypeBean item) {
    helper.setText(R.id.tv_title, item.getName())
        .setText(R.id.tv_parent_name, item.getPname() + ">" + item.getName());
  }
}

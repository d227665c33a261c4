package com.teltevik.jgkz.store.pb;

import com.teltevik.jgkz.bean.PositionTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

class PositionNameAdapter extends BaseQuickAdapter<PositionTypeBean, BaseViewHolder> {

  public PositionNameAdapter() {
    super(2131493157);
  }

  @Override
  protected void convert(BaseViewHolder helper, PositionTypeBean item) {
    // The second line shows the path as parent name, ">", then name, e.g. "A>B".
    helper.setText(2131297699, item.getName())
        .setText(2131297651, item.getPname() + ">" + item.getName());
  }
}

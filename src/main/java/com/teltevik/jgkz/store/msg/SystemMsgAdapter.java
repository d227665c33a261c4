package com.teltevik.jgkz.store.msg;

import com.teltevik.jgkz.bean.SysMsgBean;
import com.teltevik.jgkz.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SystemMsgAdapter extends BaseQuickAdapter<SysMsgBean, BaseViewHolder> {

    public SystemMsgAdapter() {
        super(2131493163);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysMsgBean item) {
        helper.setText(2131297615, DateUtils.formatTimestamp(item
                .getSendTime(), DateUtils.dateFormatSlash))
                .setText(2131297616, item.getMsgTitle())
                .setText(2131297518, item.getContent());
    }
}

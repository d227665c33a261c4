/*
 * Binds each system message to one list row, showing its send time formatted with the slash date
 * pattern, its title and its content.
 */
package com.teltevik.jgkz.store.msg;

import com.teltevik.jgkz.bean.SysMsgBean;
import com.teltevik.jgkz.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltevik.jgkz.R;

public class SystemMsgAdapter extends BaseQuickAdapter<SysMsgBean, BaseViewHolder> {

    public SystemMsgAdapter() {
        super(R.layout.bbjg_item_system_msg_store);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysMsgBean item) {
        // Each setText returns the same holder, so the three bindings chain; the raw send time is
        // formatted by DateUtils before display.
        helper.setText(R.id.tv_msg_time, DateUtils.formatTimestamp(item
                .getSendTime(), DateUtils.dateFormatSlash))
                .setText(R.id.tv_msg_title, item.getMsgTitle())
                .setText(R.id.tv_content, item.getContent());
    }
}

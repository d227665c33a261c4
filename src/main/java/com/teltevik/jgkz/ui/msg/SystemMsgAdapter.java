/*
 * Binds each SysMsgBean to bbjg_item_system_msg, showing the send time formatted by DateUtils, the
 * title and the content, plus a button label and a more-icon state chosen by template type.
 */
package com.teltevik.jgkz.ui.msg;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.bean.SysMsgBean;
import com.teltevik.jgkz.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SystemMsgAdapter extends BaseQuickAdapter<SysMsgBean, BaseViewHolder> {

    public SystemMsgAdapter() {
        super(R.layout.bbjg_item_system_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysMsgBean msgBean) {
        helper.setText(R.id.tv_time, DateUtils.formatSmartTime(msgBean.getSendTime()))
                .setText(R.id.tv_title, msgBean.getMsgTitle())
                .setText(R.id.tv_content, msgBean.getContent());
        String btnContent;
        // Template type 60 gives "去领取", 61 or 62 give "立即签到", and any other type, e.g. 5, gives
        // "查看详情".
        if (msgBean.getTplType() == 60) {
            btnContent = "去领取";
        }else if (msgBean.getTplType() == 62 || msgBean.getTplType() == 61){
            btnContent = "立即签到";
        }else {
            btnContent = "查看详情";
        }
        // setGone gets true for exactly the three types above and false for every other type.
        if (msgBean.getTplType() == 60 || msgBean.getTplType() == 61 || msgBean.getTplType() == 62){
            helper.setGone(R.id.iv_more_btn,true);
        }else {
            helper.setGone(R.id.iv_more_btn,false);
        }
        helper.setText(R.id.tv_btn,btnContent);
    }
}

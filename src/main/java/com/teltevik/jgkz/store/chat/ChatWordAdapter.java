/*
 * Shows each saved quick-reply phrase as one row, binding only its label into txt_msg; clicks are
 * left to listeners the host sets on the adapter.
 */
package com.teltevik.jgkz.store.chat;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.bean.TemplateCommonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 消息常用语
 */
public class ChatWordAdapter extends BaseQuickAdapter<TemplateCommonBean, BaseViewHolder> {
    public ChatWordAdapter() {
        super(R.layout.bbjg_ri_chat_word);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateCommonBean item) {
        helper.setText(R.id.txt_msg, item.getLabel());
    }
}

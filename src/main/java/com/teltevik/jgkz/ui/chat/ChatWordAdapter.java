/*
 * Lists template phrases as text rows, with each row showing its TemplateCommonBean's label in
 * tv_chat_text.
 */
package com.teltevik.jgkz.ui.chat;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.bean.TemplateCommonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChatWordAdapter extends BaseQuickAdapter<TemplateCommonBean, BaseViewHolder> {

    public ChatWordAdapter() {
        super(R.layout.item_view_chat_word);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateCommonBean item) {
        helper.setText(R.id.tv_chat_text, item.getLabel());
    }

}

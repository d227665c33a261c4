/*
 * Edits the list of quick-reply phrases: each row shows a label with edit and cancel buttons for
 * the host, and the ItemTouchAdapter methods keep the data list in step with drag and swipe
 * gestures.
 */
package com.teltevik.jgkz.store.chat;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.bean.TemplateCommonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WordAdapter extends BaseQuickAdapter<TemplateCommonBean, BaseViewHolder> implements ItemTouchAdapter{
    public WordAdapter() {
        super(R.layout.bbjg_ri_chat_word_edit);
    }

    /**
     * 交换位置
     */
    @Override
    public void moveItem(int fromPosition, int toPosition) {
        TemplateCommonBean commonBean = getItem(fromPosition);
        // Removing before inserting shifts later items, so the item lands at toPosition; e.g.
        // moving index 2 to 3 in [a,b,c,d] gives [a,b,d] then [a,b,d,c].
        getData().remove(fromPosition);
        getData().add(toPosition, commonBean);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * 删除了某一项
     */
    @Override
    public void deleteItem(int position) {
        // The item is dropped from the data list before the removal is announced, so the view and
        // data stay aligned.
        getData().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateCommonBean item) {
        // Edit and cancel taps go to the item-child click listener set on the adapter by the host.
        helper.setText(R.id.txt_msg,item.getLabel())
                .addOnClickListener(R.id.btn_edit)
                .addOnClickListener(R.id.img_cancel);
    }
}

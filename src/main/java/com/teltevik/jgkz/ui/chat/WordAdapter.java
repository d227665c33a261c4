/*
 * Lists common phrases and implements ItemTouchListener, so ItemTouchHelperCallback reorders and
 * deletes rows directly in this adapter's data. Each row shows the phrase label and registers the
 * delete and edit icons as child clicks for the owner to handle.
 */
package com.teltevik.jgkz.ui.chat;

import com.teltevik.jgkz.bean.TemplateCommonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltevik.jgkz.R;

/**
 * 话术的adapter
 */
public class WordAdapter extends BaseQuickAdapter<TemplateCommonBean, BaseViewHolder> implements ItemTouchListener {

    public WordAdapter() {
        super(R.layout.bbjg_item_chat_word_edit);

    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Remove then reinsert: moving index 0 to 2 in [A, B, C] gives [B, C] then [B, C, A];
        // after removal toPosition is at most the new size, so the insert is in range.
        TemplateCommonBean word = getItem(fromPosition);
        //从列表移除拖动Position的条目
        getData().remove(fromPosition);
        getData().add(toPosition, word);

        //移动位置
        notifyItemMoved(fromPosition, toPosition);

    }

    @Override
    public void onItemRemove(int position) {
        // Only the local list changes; nothing here tells a server about the removal.
        getData().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateCommonBean item) {
        helper.setText(R.id.tv_content, item.getLabel());
        helper.addOnClickListener(R.id.iv_del).addOnClickListener(R.id.iv_edit);
    }
}

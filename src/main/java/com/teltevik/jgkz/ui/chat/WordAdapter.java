package com.teltevik.jgkz.ui.chat;

import com.teltevik.jgkz.bean.TemplateCommonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 话术的adapter
 */
public class WordAdapter extends BaseQuickAdapter<TemplateCommonBean, BaseViewHolder> implements ItemTouchListener {

    public WordAdapter() {
        super(2131493105);

    }

    /**
     * The item is read first because removal shifts indices, then it is reinserted at toPosition.
     * For [a,b,c,d], moving 1 to 3 gives [a,c,d,b]. Only the in-memory list changes.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        TemplateCommonBean word = getItem(fromPosition);
        //从列表移除拖动Position的条目
        getData().remove(fromPosition);
        getData().add(toPosition, word);

        //移动位置
        notifyItemMoved(fromPosition, toPosition);

    }

    @Override
    public void onItemRemove(int position) {
        getData().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateCommonBean item) {
        helper.setText(2131297518, item.getLabel());
        helper.addOnClickListener(2131296464).addOnClickListener(2131296472);
    }
}

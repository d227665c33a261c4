package com.teltevik.jgkz.ui.chat;

/**
 * Item移动更换位置接口
 */
public interface ItemTouchListener {


    /**
     * 数据交换
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * 移除数据
     */
    void onItemRemove(int position);
}

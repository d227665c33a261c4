/*
 * ItemTouchHelper callback that forwards drag moves and swipe removals to an ItemTouchListener, so
 * the adapter behind it owns every data change. Grid layouts allow dragging in four directions and
 * no swiping; other layouts drag vertically and swipe horizontally. A long press starts a drag.
 * The active row turns light grey, and clearView resets its background when the gesture ends.
 */
package com.teltevik.jgkz.ui.chat;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView Item拖动事件帮助类
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private ItemTouchListener listener;
    private Context context;

    public ItemTouchHelperCallback(ItemTouchListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * 返回可以拖动和滑动的方向
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grid cells can move sideways as well as vertically, so grids get four drag directions;
        // swiping is turned off there to leave horizontal gestures for dragging.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

    }

    /**
     * 当Item被拖动的时候
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        //得到当拖拽的viewHolder的Position
        int fromPosition = source.getLayoutPosition();
        //拿到当前拖拽到的item的Position
        int toPosition = target.getLayoutPosition();
        listener.onItemMove(fromPosition, toPosition);
        // Returning true tells ItemTouchHelper the move happened, so dragging continues from the
        // target position; the listener must move its data to match.
        return true;
    }

    /**
     * 当Item滑动的时候
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Either horizontal swipe removes the row; the direction is ignored.
        listener.onItemRemove(viewHolder.getLayoutPosition());
    }

    /**
     * 当长按选中Item的时候（拖拽开始的时候）
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Any non-idle state, drag or swipe, highlights the row; the idle callback passes no
        // holder, so it is skipped.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            //使用颜色的方式区分
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Colour 0 is transparent, so this clears the highlight along with any background the row
        // had before.
        viewHolder.itemView.setBackgroundColor(0);
        super.clearView(recyclerView, viewHolder);
    }

    /**
     * 是否可以长按
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}

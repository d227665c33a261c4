/*
 * Drives drag-to-reorder and swipe-to-delete for a list whose adapter implements ItemTouchAdapter.
 * getMovementFlags captures that adapter on every gesture, and onMove and onSwiped then forward
 * positions to it. onSelectedChanged and clearView give the active row a light gray background and
 * clear it when released.
 */
package com.teltevik.jgkz.store.chat;

import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView的Item的拖拽、滑动删除的辅助类.
 */

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback{

    /**
     * Taken from the RecyclerView in getMovementFlags; onMove and onSwiped depend on it being set
     * there first.
     */
    private ItemTouchAdapter adapter;

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Color 0 is fully transparent, removing the gray set while the row was active.
        viewHolder.itemView.setBackgroundColor(0);
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getAdapter() instanceof ItemTouchAdapter) {
            adapter = (ItemTouchAdapter) recyclerView.getAdapter();
        }
        int dragFlags;
        int swipeFlags;
        // Grids drag in all four directions with swiping off; other layouts drag vertically and
        // swipe left or right to delete.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP
                    | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            swipeFlags = 0;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        int fromPosition = viewHolder.getLayoutPosition();
        int toPosition = viewHolder2.getLayoutPosition();
        adapter.moveItem(fromPosition, toPosition);
        // Returning true tells ItemTouchHelper the move was applied, so dragging keeps stepping
        // through positions.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        adapter.deleteItem(viewHolder.getLayoutPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Any non-idle state, dragging or swiping, highlights the row.
        if (actionState!= ItemTouchHelper.ACTION_STATE_IDLE){
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
    }
}

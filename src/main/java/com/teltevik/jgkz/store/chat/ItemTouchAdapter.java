/*
 * Contract through which ItemTouchHelperCallback reorders and deletes adapter items by position.
 */
package com.teltevik.jgkz.store.chat;

/**
 * Item操作的Adapter必须实现此接口.
 */

public interface ItemTouchAdapter {
    void moveItem(int fromPosition, int toPosition);
    void deleteItem(int position);
}

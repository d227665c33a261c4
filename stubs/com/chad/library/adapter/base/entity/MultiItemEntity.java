// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity, which can't be had here (not on Maven Central).
package com.chad.library.adapter.base.entity;

/** An item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}: its view type. */
public interface MultiItemEntity {
    int getItemType();
}

/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves:
 * the item of a BaseMultiItemQuickAdapter, which tells the adapter its row type.
 */
package com.chad.library.adapter.base.entity;

/**
 * An item whose row type picks the layout a multi-type adapter inflates for it.
 */
public interface MultiItemEntity {

    /** The row type, one of the types registered with addItemType. */
    int getItemType();
}

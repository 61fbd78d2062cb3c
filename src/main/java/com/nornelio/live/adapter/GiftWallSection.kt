/*
 * One section of the gift wall list: section 1 holds the gifts already obtained, section 2 the
 * gifts not obtained yet. The item type is the section number, which picks the title and the child
 * list the wall adapter shows.
 */
package com.nornelio.live.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.nornelio.live.bean.CompletedItem

class GiftWallSection(private val type: Int) : MultiItemEntity {

    private val obtained: MutableList<CompletedItem> = mutableListOf()
    private val notObtained: MutableList<CompletedItem> = mutableListOf()

    /** Returns the section number, 1 for obtained gifts and 2 for the others. */
    override fun getItemType(): Int = type

    /** Replaces the obtained gifts with source (nothing for null). */
    fun setCompletedSource(source: List<CompletedItem>?) {
        obtained.clear()
        source?.let { obtained.addAll(it) }
    }

    /** Replaces the gifts not obtained yet with source (nothing for null). */
    fun setUnCompletedSource(source: List<CompletedItem>?) {
        notObtained.clear()
        source?.let { notObtained.addAll(it) }
    }

    /** Returns the obtained gifts. */
    fun obtainedItems(): MutableList<CompletedItem> = obtained

    /** Returns the gifts not obtained yet. */
    fun notObtainedItems(): MutableList<CompletedItem> = notObtained
}

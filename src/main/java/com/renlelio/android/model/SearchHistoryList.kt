/*
 * An ArrayList of search history items, filled with a copy of the list given at construction;
 * every override simply delegates to ArrayList, so behaviour matches the base list exactly.
 */
package com.renlelio.android.model

import com.renlelio.android.core.db.entities.SearchHistoryItem

class SearchHistoryList(list: List<SearchHistoryItem>) :
    ArrayList<SearchHistoryItem>(list) {
    override fun remove(element: SearchHistoryItem): Boolean {
        return super.remove(element)
    }

    override fun indexOf(element: SearchHistoryItem): Int {
        return super.indexOf(element)
    }

    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): SearchHistoryItem {
        return super.removeAt(index)
    }

    override fun lastIndexOf(element: SearchHistoryItem): Int {
        return super.lastIndexOf(element)
    }
}

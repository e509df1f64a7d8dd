/*
 * Supplies fast-scroll bubble text for a list adapter. The text for each position is the first
 * character of a category's title or a section's label.
 */
package com.renlelio.android.category.presentation.brands

import category.model.CategorySectionUiModel
import category.model.CategoryUiModel
import com.l4digital.fastscroll.FastScroller
import app.adapter.DiffListAdapter
import app.ui.stub.ViewTypes

class BrandSectionIndexer(layoutId: Int = 0) : DiffListAdapter(layoutId), FastScroller.SectionIndexer {

    override fun getSectionText(position: Int): String {
        // Any other item type gives an empty string, so the previous item's letter is used
        // instead. At position 0 the previous index is -1, getOrNull returns null, and the text
        // stays empty.
        return getFirstLetter(items?.get(position))
            .ifEmpty { getFirstLetter(items?.getOrNull(position - 1)) }
    }

    companion object {
        @JvmStatic
        fun getFirstLetter(item: ViewTypes?): String =
            when (item) {
                is CategoryUiModel -> item.title.substring(0, 1)
                is CategorySectionUiModel -> item.label.substring(0, 1)
                else -> ""
            }
    }
}

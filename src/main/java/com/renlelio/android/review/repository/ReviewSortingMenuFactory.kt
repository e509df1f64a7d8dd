/*
 * Builds sort-menu entries: each entry pairs a sort key with its localized label and is marked
 * selected when the key exactly equals the currently selected key.
 */
package com.renlelio.android.review.repository

import android.content.Context

import com.renlelio.android.ui.model.ui.UiReviewsSortingTypeMenuItemModel

class ReviewSortingMenuFactory(
    val context: Context
) {
    fun createMenuItem(type: String, selectedType: String): UiReviewsSortingTypeMenuItemModel {
        val isSelected = type == selectedType
        val text = getSortLabel(type)
        return UiReviewsSortingTypeMenuItemModel(
            text = text,
            sortBy = type,
            selected = isSelected
        )
    }

    fun getSortLabel(type: String) = with(context) {
        // Only the five listed keys have labels, and any other key, including one in a different
        // case such as "Newest", gets an empty label instead of failing.
        when (type) {
            "newest" -> getString(R.string.review_filter_sort_latest)
            "useful" -> getString(R.string.review_filter_sort_most_useful)
            "highest-rating" -> getString(R.string.review_filter_sort_most_stars)
            "lowest-rating" -> getString(R.string.review_filter_sort_fewest_stars)
            "media-sort" -> getString(R.string.review_filter_sort_media)
            else -> ""
        }
    }
}

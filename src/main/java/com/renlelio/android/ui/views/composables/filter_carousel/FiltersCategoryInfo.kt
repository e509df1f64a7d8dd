/*
 * Groups one filter category's title, items, selection, tooltips and callbacks into a single value
 * for the layout.
 */
package com.renlelio.android.ui.views.composables.filter_carousel

data class FiltersCategoryInfo<T>(
    val title: String,
    val filtersItems: List<T>,
    val selectedFilter: T?,
    val mapOfTooltipInfo: Map<T, TooltipInfo>?,
    val displayName: (T) -> String,
    val onItemClicked: (T) -> Unit,
    val onTooltipClicked: () -> Unit
)

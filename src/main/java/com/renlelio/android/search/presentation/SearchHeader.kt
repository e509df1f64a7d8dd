/*
 * Fixed display titles for the two section headers in the suggestion list.
 */
package com.renlelio.android.search.presentation

enum class SearchHeader(val title: String) {
    RECENT_SEARCHES("Recent searches"),
    TRENDING_SEARCHES("Trending searches")
}

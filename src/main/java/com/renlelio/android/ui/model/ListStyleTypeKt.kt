package com.renlelio.android.ui.model

import app.ui.stub.ViewTypes
import ui.recommendation.RecommendedProductItem

/* Whether the style in effect for the current theme is the primary one */
fun ListStyleType.darkContent(darkListStyleType: ListStyleType, isDarkMode: Boolean) =
    (if (isDarkMode) darkListStyleType else this) == ListStyleType.PRIMARY

/**
 * Mutates matching items in place and returns the same list; items that are not
 * RecommendedProductItem are left unchanged.
 */
fun List<ViewTypes>.updateListStyle(listStyle: ListStyleType): List<ViewTypes> = apply {
    forEach {
        if (it is RecommendedProductItem) {
            it.listStyle = listStyle
        }
    }
}

/*
 * Marks whether a product search is driven by a keyword or a category.
 */
package com.renlelio.android.plp_new.domain.model

enum class SearchType {
    BY_KEYWORD,
    BY_CATEGORY
}

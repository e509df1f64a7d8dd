/*
 * Plain value holder for a product's site section, child and category names.
 */
package com.renlelio.android.core.models

data class ProductCategorySections(
    val siteSection: String,
    val secondaryChild: String,
    val productCategory: String,
    val categoryNonClickable: String? = null
)

/*
 * Maps a raw category type string to a fixed enum constant, matching case-insensitively and
 * falling back to Unknown when nothing matches.
 */
package com.renlelio.android.category.data.model

import logging.AppLogger

enum class CategoryType(private val value: String) {
    Department("DEPARTMENT"),
    BrandPage("brand_page"),
    CategoryPage("category_page"),
    Navigation("navigation_link"),
    ProductList("product_list"),
    Header("HEADER"),
    Link("LINK"),
    Unknown("");

    companion object {
        /**
         * Each call scans every constant in declaration order, and the first case-insensitive
         * match wins.
         */
        fun fromValue(str: String): CategoryType {
            val type =  values().find { it.value.equals(str, ignoreCase = true) }
            if (type == null) {
                AppLogger.log("**> Unknown category type: $str")
            }
            return type ?: Unknown
        }
    }
}

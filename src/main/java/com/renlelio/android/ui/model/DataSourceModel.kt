/*
 * Enum of data source kinds, each paired with its string value, plus a lookup from a string to its
 * constant.
 */
package com.renlelio.android.ui.model

enum class DataSourceModel(val value: String) {
    RECOMMENDATIONS("recommandations"),
    FIRST_TO_BUY("firstToBuy"),
    RECENTLY_VIEWED("recentlyViewed"),
    SEARCH_TERM("searchTerm"),
    CATEGORY("category"),
    PRODUCT_LIST("productList"),
    TILES("tiles");

    companion object {
        /**
         * Compares lowercased strings, so "FIRSTTOBUY" returns FIRST_TO_BUY; unknown or empty
         * input falls back to RECOMMENDATIONS.
         */
        fun getDataSourceFromValue(valueString: String): DataSourceModel {
            for (sources in values()) {
                if (sources.value.lowercase() == valueString.lowercase()) {
                    return sources
                }
            }
            return RECOMMENDATIONS
        }
    }
}

/*
 * Lists data source kinds, each tied to the exact string value EnumByValueAdapter works with.
 * TILES shares its value "tiles" with CardType.OFFERS.
 */
package com.renlelio.android.ui.model.home

import com.google.gson.annotations.JsonAdapter
import com.renlelio.android.core.adapter.EnumByValueAdapter
import app.core.values.StringValued

@JsonAdapter(EnumByValueAdapter::class)
enum class DataSource(override val value: String): StringValued {
    RECOMMENDATIONS("recommandations"),
    FIRST_TO_BUY("firstToBuy"),
    RECENTLY_VIEWED("recentlyViewed"),
    SEARCH_TERM("searchTerm"),
    CATEGORY("category"),
    PRODUCT_LIST("productList"),
    TILES("tiles")
}

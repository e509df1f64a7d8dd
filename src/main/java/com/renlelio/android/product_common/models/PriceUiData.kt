/*
 * Holds display-ready price strings: one current price plus any earlier prices.
 */
package com.renlelio.android.product_common.models

data class PriceUiData(
    val nowPrice: String = "",
    val wasPriceList: List<String> = listOf()
)

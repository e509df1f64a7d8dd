/*
 * Parameters for opening a product list from search: a cache id plus brand flags, where
 * isFromSuggested and analyticsType (201) have defaults.
 */
package app.search.model

data class OpenPlpFromSearchData(
    val idInCache: String,
    val isFromSuggested: Boolean = false,
    val analyticsType: Int = 201,
    val isChanelSunglasses: Boolean,
    val isChanelN1: Boolean,
    val isAnyDayBrand: Boolean,
    val isHouseBrand: Boolean,
    val isEntryAnyDayBrand: Boolean
)

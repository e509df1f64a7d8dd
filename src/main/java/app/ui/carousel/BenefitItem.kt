/*
 * Pairs a title string resource id with an icon resource id for one benefit row.
 */
package app.ui.carousel

data class BenefitItem(
    val titleRes: Int,
    val iconRes: Int
)

/*
 * Holds six non-null analytics strings, carried inside PlpMetadata as analyticsData.
 */
package app.plp

data class PlpAnalyticsData(
    val secondaryChild: String,
    val categoryNonClickable: String,
    val siteSection: String,
    val gridPage: String,
    val pageName: String,
    val navigation: String
)

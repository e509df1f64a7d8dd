/*
 * Holds portrait and landscape banner URLs with a term and type string.
 */
package app.banner3

data class BannerImageDTO(
    val portraitBannerUrl: String,
    val landscapeBannerUrl: String,
    val term: String,
    val type: String
)

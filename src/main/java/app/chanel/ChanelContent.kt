/*
 * Pairs Chanel banner images with a string-keyed map of image URLs.
 */
package app.chanel

data class ChanelContent(
    val banners: List<ChanelBannerImage>,
    val imagesUrls: Map<String, String>,
)

/*
 * Describes one carousel slide with its media, title and text resource ids, and benefit rows that
 * are empty by default.
 */
package app.ui.carousel

import com.renlelio.android.ui.views.composables.media_carousel.MediaItem

data class MyJLCarouselItem(
    val image: MediaItem,
    val titleRes: Int,
    val textRes: Int,
    val benefits: List<BenefitItem> = emptyList()
)

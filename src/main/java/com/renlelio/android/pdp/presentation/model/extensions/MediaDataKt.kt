/*
 * Builds carousel items for the variant picked from medias by selectedSkuId, wrapping every image
 * location as an IMAGE item and then every video as a VIDEO item, with all locations passed
 * through withHttpsScheme.
 */
package com.renlelio.android.pdp.presentation.model.extensions

import app.util2.withHttpsScheme
import com.renlelio.android.pdp.domain.model.component_data.media.MediaLayoutItem
import com.renlelio.android.ui.views.composables.media_carousel.MediaItem
import com.renlelio.android.ui.views.composables.media_carousel.MediaItemType

/**
 * Map [MediaLayoutItem] to a list of [MediaItem]
 *
 */
fun MediaLayoutItem.toMediaItems(
    selectedSkuId: String?
): List<MediaItem> {
    // A null selectedSkuId is passed on as an empty string; if no variant comes back, both blocks
    // are skipped and the list is empty.
    val mediaVariant = getSelectedVariant(medias, selectedSkuId.orEmpty())

    // Images always come before videos, so two images and one video give IMAGE, IMAGE, VIDEO.
    return buildList {
        mediaVariant?.imageLocations?.let { imageLocations ->
            for (i in imageLocations) {
                add(MediaItem(MediaItemType.IMAGE, imageUrl = i.withHttpsScheme(), videoUrl = null))
            }
        }

        mediaVariant?.videos?.let { videos ->
            for (item in videos) {
                // A video item carries both the video's image location and its video location.
                add(
                    MediaItem(
                        MediaItemType.VIDEO,
                        imageUrl = item.imageLocation.withHttpsScheme(),
                        videoUrl = item.videoLocation.withHttpsScheme()
                    )
                )
            }
        }
    }
}

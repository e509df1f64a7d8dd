/*
 * Transforms nullable media post DTOs into UgcComponentItemModel entries as an ItemTransformer,
 * and UgcComponentMapper uses it through transformAllToOutput. A null input yields null, and that
 * caller filters the nulls out. The field mapping matches toUgcComponent in the gallery mapper,
 * but here a null accessible title becomes empty. Private helpers build the media list and choose
 * the media type and the multi-content flag. The layout helper given at construction assigns
 * accessibility titles to each media list.
 */
package com.renlelio.android.ugc.data.network.mappers

import app.transform.ItemTransformer
import ugc.gallery2.UgcGalleryLayout

import com.renlelio.android.ugc.data.network.dto.ImagesForUgcComponentDTO
import com.renlelio.android.ugc.data.network.dto.UgcMediaPostVideoAndImageDTO
import com.renlelio.android.ugc.data.network.dto.UgcProductsDTO
import com.renlelio.android.ugc.domain.models.ImagesForUgcComponent
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import com.renlelio.android.ugc.domain.models.UgcProducts
import com.renlelio.android.ui.views.composables.media_carousel.MediaItem
import com.renlelio.android.ui.views.composables.media_carousel.MediaItemType

import app.support2.DateUtils

class UgcGalleryMediaMapper(
    private val dateTimeUtils: DateUtils,
    private val ugcComponentUtils : UgcGalleryLayout
) :
    ItemTransformer<UgcMediaPostVideoAndImageDTO?, UgcComponentItemModel?>() {
    /**
     * Returns null for a null input; otherwise builds the model from the post's own fields.
     */
    public override fun transform(
        input: UgcMediaPostVideoAndImageDTO?,
        position: Int,
        outputCollection: List<UgcMediaPostVideoAndImageDTO?>,
    ): UgcComponentItemModel? {
        return input?.let {
            UgcComponentItemModel(
                images = input.media.images.map {
                    // This call has a receiver and no argument, so it resolves to the
                    // package-level extension rather than the private member below.
                    it.toImagesForUgcComponent()
                },
                video = input.media.videos,
                postId = input.id,
                author = input.publisher,
                source = input.source,
                isPartner = input.isPartner,
                postDescription = input.caption,
                publishedDate = DateUtils.convertPattern(
                    UGC_FROM_DATE_PATTERN,
                    UGC_DATE_PATTERN,
                    input.publishedDate
                ),
                accessibleTitle = input.accessibleTitle.orEmpty(),
                products = input.products.map {
                    // Like the image call above, this resolves to the package-level UgcProductsDTO
                    // extension.
                    it.toUgcProducts()
                },
                isMultiContent = isMultiContent(input.media.images, input.media.videos),
                listMediaItem = getListMediaItem(
                    input.type,
                    input.media.images,
                    input.media.videos,
                    input.publisher,
                    input.products.size
                ),
                mediaType = getMediaType(input.type),
                customEventID = input.customEventID
            )
        }
    }

    private fun getListMediaItem(
        type: String,
        list: List<ImagesForUgcComponentDTO>,
        videos: List<String>?,
        publisher: String?,
        products: Int
    ): List<MediaItem> {
        val newList = buildList {
            // Null or empty videos fall to the image path. With no images at all, getOrNull
            // returns null and orEmpty turns the preview into an empty string.
            if (videos != null && videos.isNotEmpty() && type == "video") {
                // Each video takes the image at the same index as its preview, or the first image
                videos.forEach { video ->
                    val newItem =
                        MediaItem(
                            MediaItemType.VIDEO,
                            list.getOrNull(if (videos.indexOf(video) < list.size) videos.indexOf(video) else 0)?.original.orEmpty(),
                            video
                        )
                    add(newItem)
                }
            } else {
                list.forEach { media ->
                    val newItem = MediaItem(MediaItemType.IMAGE, media.original, null)
                    add(newItem)
                }
            }
        }
        // The product count and publisher are passed along with the built list to assign titles
        // before the copy is returned.
        ugcComponentUtils.assignAccessibleTitles(products,publisher,newList)
        return newList.toList()
    }

    /**
     * Only "video" yields VIDEO; "image", null and any other value all yield IMAGE.
     */
    private fun getMediaType(type: String?): MediaItemType {
        if (type == "video") {
            return MediaItemType.VIDEO
        } else if (type == "image") {
            return MediaItemType.IMAGE
        }
        return MediaItemType.IMAGE
    }

    private fun isMultiContent(
        images: List<ImagesForUgcComponentDTO>,
        videos: List<String>?
    ): Boolean {
        // One image with two videos gives true; one image with null videos gives false, because
        // the null size falls back to false.
        return images.size > 1 || videos?.size?.let { it > 1 } ?: false
    }

    private fun toImagesForUgcComponent(images: ImagesForUgcComponentDTO) =
        ImagesForUgcComponent(images.small, images.medium, images.original)

    private fun toUgcProducts(products: UgcProductsDTO) =
        UgcProducts(products.id, products.title, products.url, products.image)

    private companion object {
        // These are the same input and display patterns that the gallery mapper uses for published
        // dates.
        const val UGC_FROM_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
        const val UGC_DATE_PATTERN = "dd MMM yyyy"
    }
}

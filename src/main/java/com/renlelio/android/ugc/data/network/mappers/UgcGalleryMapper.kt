/*
 * Maps a gallery page DTO and its media posts into a UgcGallery of UgcComponentItemModel entries
 * for display. toGallery first converts every asset with toUgcComponent and then groups the
 * results. On a tablet with accessibility enabled it pairs neighbours itself into double-item
 * models; otherwise it passes the list to pairGalleryItems. toUgcComponent builds each post model:
 * it reformats the published date, converts images and products, and builds the carousel list
 * through getListMediaItem, which passes that list to UgcGalleryLayout to assign accessibility
 * titles.
 */
package com.renlelio.android.ugc.data.network.mappers

import com.renlelio.android.core.models.ui.UgcComponent
import ugc.gallery.UgcGallery
import ugc.gallery2.UgcGalleryLayout
import ugc.gallery3.pairGalleryItems

import com.renlelio.android.ugc.data.network.dto.ImagesForUgcComponentDTO
import com.renlelio.android.ugc.data.network.dto.UgcGalleryContentDTO
import com.renlelio.android.ugc.data.network.dto.UgcMediaPostVideoAndImageDTO
import com.renlelio.android.ugc.data.network.dto.UgcProductsDTO
import com.renlelio.android.ugc.domain.models.ImagesForUgcComponent
import com.renlelio.android.ugc.domain.models.UgcComponentDoubleItemModel
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import com.renlelio.android.ugc.domain.models.UgcProducts
import com.renlelio.android.ui.views.composables.media_carousel.MediaItem
import com.renlelio.android.ui.views.composables.media_carousel.MediaItemType

import app.support2.DateUtils

fun UgcGalleryContentDTO.toUgcGallery(
    isTablet: Boolean,
    isAccessibilityEnabled: Boolean,
    dateTimeUtils: DateUtils,
    ugcComponentUtils : UgcGalleryLayout
) = UgcGallery(
    navigationTitle,
    descriptionTitle,
    descriptionBody,
    assets = if (isTablet && isAccessibilityEnabled){
        val allComponents = assets.map { it.toUgcComponent(dateTimeUtils,ugcComponentUtils) }
        // chunked(2) groups neighbours, so five components give chunks of sizes 2, 2 and 1, which
        // become two double-item models followed by one single item.
        allComponents.chunked(2).map { components ->
            if (components.size == 2){
                UgcComponentDoubleItemModel(components.first(), components.last())
            } else {
                // Only the last chunk can be short, and only when the count is odd, so that
                // component stays on its own.
                components.first()
            }
        }
    }else{
        // The components are copied into an ArrayList, and pairGalleryItems decides on the
        // grouping from the isTablet flag.
        ArrayList<UgcComponent>(assets.map {
                it.toUgcComponent(dateTimeUtils,ugcComponentUtils)
            }).pairGalleryItems(isTablet)
    },
    totalPages = totalPages
)

fun UgcMediaPostVideoAndImageDTO.toUgcComponent(
    dateTimeUtils: DateUtils,
    ugcComponentUtils: UgcGalleryLayout
): UgcComponentItemModel {
    // isMultiContent is true only with more than one image or more than one video; a null video
    // list counts as none, so one image plus one video gives false.
    return UgcComponentItemModel(
        images = media.images.map {
            it.toImagesForUgcComponent()
        },
        video = media.videos,
        postId = id,
        author = publisher,
        source = source,
        isPartner = isPartner,
        postDescription = caption,
        publishedDate = DateUtils.convertPattern(
            UGC_FROM_DATE_PATTERN,
            UGC_DATE_PATTERN,
            publishedDate
        ),
        accessibleTitle = accessibleTitle,
        products = products.map {
            it.toUgcProducts()
        },
        isMultiContent = media.images.size > 1 || ((media.videos?.size)
            ?.let { it > 1 }) ?: false,
        listMediaItem = getListMediaItem(
            type,
            media.images, media.videos,
            publisher, products.size, ugcComponentUtils
        ),
        mediaType = if (type == TYPE_VIDEO) {
            // Only a type equal to "video" gives VIDEO; any other value, including "image", gives
            // IMAGE.
            MediaItemType.VIDEO
        } else {
            MediaItemType.IMAGE
        },
        customEventID = customEventID
    )
}

fun ImagesForUgcComponentDTO.toImagesForUgcComponent() = ImagesForUgcComponent(
    small, medium, original
)

/**
 * Builds the carousel items for one post: videos with preview images for video posts, otherwise
 * one item per image.
 */
fun getListMediaItem(
    type: String,
    listImages: List<ImagesForUgcComponentDTO>,
    listVideos: List<String>?,
    author: String?,
    noOfProducts: Int, ugcComponentUtils : UgcGalleryLayout
): List<MediaItem> {
    val newList = buildList {
        // A null listVideos counts as empty, so the images are added.
        listVideos.orEmpty().let {
            // The video path needs both a non-empty list and the video type, so a video post with
            // no videos shows its images. Example: three videos and two images give previews image
            // 0, image 1, then image 0. indexOf finds the first match, so a repeated video URL
            // gets the preview of its first occurrence.
            if (it.isNotEmpty() && type == TYPE_VIDEO) {
                // Each video takes the image at the same index as its preview, or the first image,
                // or an empty preview when there are no images
                it.forEach { video ->
                    val newItem =
                        MediaItem(
                            MediaItemType.VIDEO,
                            listImages.getOrNull(if (it.indexOf(video) < listImages.size) it.indexOf(video) else 0)?.original ?: "",
                            video
                        )
                    add(newItem)
                }
            } else {
                listImages.forEach { media ->
                    val newItem = MediaItem(MediaItemType.IMAGE, media.original, null)
                    add(newItem)
                }
            }
        }
    }

    // Titles are assigned using the product count and author, and the list is then copied by
    // toList for the result.
    ugcComponentUtils.assignAccessibleTitles(noOfProducts,author,newList)
    return newList.toList()
}

fun UgcProductsDTO.toUgcProducts() = UgcProducts(
    id = id,
    title = title,
    url = url,
    image = image
)

/**
 * Input pattern for the post's published date, converted to the display pattern below by
 * DateUtils.convertPattern.
 */
private const val UGC_FROM_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
private const val UGC_DATE_PATTERN = "dd MMM yyyy"

/**
 * Compared exactly, with case, against the post's type string.
 */
private const val TYPE_VIDEO = "video"

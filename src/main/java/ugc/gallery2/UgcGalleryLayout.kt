/*
 * Prepares user-generated gallery content for display and for screen readers. buildGalleryItems
 * sets each item's accessibleTitle and groups the items by an eight-slot pattern into single
 * entries and UgcComponentDoubleItemModel pairs. assignAccessibleTitles titles the media of one
 * card. Both read localized strings and plurals through the given Context.
 */
package ugc.gallery2

import android.content.Context
import com.renlelio.android.ugc.R
import com.renlelio.android.ugc.domain.models.UgcComponentDoubleItemModel
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import com.renlelio.android.ugc.utils.UgcGalleryDisplayType
import com.renlelio.android.ui.views.composables.media_carousel.MediaItem
import com.renlelio.android.ui.views.composables.media_carousel.MediaItemType

class UgcGalleryLayout(private val context: Context) {
    /**
     * Indexed by item position modulo 8. SINGLE stands alone, DOUBLE_ONE opens a pair with the
     * next item, and DOUBLE_TWO is the item that pair has already taken; each DOUBLE_TWO directly
     * follows a DOUBLE_ONE.
     */
    private val eightSlotLayout = listOf(
        UgcGalleryDisplayType.DOUBLE_ONE,
        UgcGalleryDisplayType.DOUBLE_TWO,
        UgcGalleryDisplayType.SINGLE,
        UgcGalleryDisplayType.DOUBLE_ONE,
        UgcGalleryDisplayType.DOUBLE_TWO,
        UgcGalleryDisplayType.DOUBLE_ONE,
        UgcGalleryDisplayType.DOUBLE_TWO,
        UgcGalleryDisplayType.SINGLE
    )

    private val tenSlotLayout = listOf(
        UgcGalleryDisplayType.DOUBLE_ONE,
        UgcGalleryDisplayType.DOUBLE_TWO,
        UgcGalleryDisplayType.SINGLE,
        UgcGalleryDisplayType.SINGLE,
        UgcGalleryDisplayType.DOUBLE_ONE,
        UgcGalleryDisplayType.DOUBLE_TWO,
        UgcGalleryDisplayType.DOUBLE_ONE,
        UgcGalleryDisplayType.DOUBLE_TWO,
        UgcGalleryDisplayType.DOUBLE_ONE,
        UgcGalleryDisplayType.DOUBLE_TWO
    )

    /**
     * Returns a mixed list of single items and pairs, and mutates each input item's
     * accessibleTitle. With eight items the result is pair(0,1), 2, pair(3,4), pair(5,6), 7, which
     * is five entries, and the pattern restarts at item 8. Empty input returns an empty list.
     */
    fun buildGalleryItems(listOfSingles: List<UgcComponentItemModel>): ArrayList<Any> {
        val listOfAll: ArrayList<Any> = arrayListOf()
        // b counts the items seen so far, so at the slot lookup a is the current item's 0-based
        // index and b is the next item's index.
        var a = 0
        var b = 0
        for (ugcItem in listOfSingles) {
            b++
            val numProducts = ugcItem.products.size
            // A null or empty author gives no byline.
            val by: String = when {
                ugcItem.author.isNullOrEmpty() -> {
                    ""
                }
                else -> {
                    "by ${ugcItem.author}"
                }
            }

            val numImages = ugcItem.images.size
            // stays empty for a video item without a video list
            var contentDescription = ""
            when {
                // The plural quantity is the count of videos or of images. A product count of
                // exactly 1 picks the single-product string, and 0 or 2 and more pick the multiple
                // one.
                ugcItem.mediaType == MediaItemType.VIDEO -> {
                    ugcItem.video?.let {
                        val numVideos = it.size
                        contentDescription = when (numProducts) {
                            1 -> {
                                context.resources.getQuantityString(R.plurals.assign_ugc_item_and_video_share_title_single, numVideos, numVideos, by, numProducts)
                            }
                            else -> {
                                context.resources.getQuantityString(R.plurals.assign_ugc_item_and_video_share_title_multiple, numVideos, numVideos, by, numProducts)
                            }
                        }
                    }
                }
                else -> {
                    contentDescription = when (numProducts) {
                        1 -> {
                            context.resources.getQuantityString(R.plurals.assign_ugc_item_share_title_single, numImages, numImages, by, numProducts)
                        }
                        else -> {
                            context.resources.getQuantityString(R.plurals.assign_ugc_item_share_title_multiple, numImages, numImages, by, numProducts)
                        }
                    }
                }
            }
            ugcItem.accessibleTitle = contentDescription

            // Equal to a % 8 for the non-negative a used here; for example, item 9 lands on slot
            // 1.
            val checkA = if (a > 7) a % 8 else a
            when {
                eightSlotLayout[checkA] == UgcGalleryDisplayType.SINGLE -> {
                    listOfAll.add(ugcItem)
                }

                // This branch is reached only for DOUBLE_ONE slots. A DOUBLE_TWO slot adds
                // nothing, because the previous item already took it as a partner.
                eightSlotLayout[if (a > 7) a % 8 else a] != UgcGalleryDisplayType.DOUBLE_TWO -> {
                    // the ten-slot layout is read, but every slot ends in the same pairing
                    val checkB = if (a > 9) a % 10 else a
                    tenSlotLayout[checkB]
                    tenSlotLayout[if (a > 9) a % 10 else a]
                    // A DOUBLE_ONE on the last item has no partner, so that item is added alone;
                    // four items end as pair(0,1), 2, 3.
                    try {
                        listOfAll.add(
                            UgcComponentDoubleItemModel(ugcItem, listOfSingles[b])
                        )
                    } catch (e: IndexOutOfBoundsException) {
                        listOfAll.add(ugcItem)
                    }
                }
            }
            a = b
        }
        return listOfAll
    }

    /**
     * Sets accessibleTitle on every item of mediaList, numbering the items from 1. All items share
     * productsSize and author, and an empty list changes nothing.
     */
    fun assignAccessibleTitles(productsSize: Int, author: String?, mediaList: List<MediaItem>) {
        val totalMediaItems = mediaList.size
        var index = 0
        mediaList.forEach { item ->
            index++
            val typeOfItem = item.type.toString()
            // typeOfItem is the enum's raw toString, while cardMediaType is the localized label;
            // both go into the format strings.
            val cardMediaType = when (item.type) {
                MediaItemType.IMAGE -> context.resources.getString(R.string.ugc_card_image_type)
                MediaItemType.VIDEO -> context.resources.getString(R.string.ugc_card_video_type)
            }
            val productsHeaderTitle = context.resources.getQuantityString(
                R.plurals.ugc_card_text_product_s, productsSize, productsSize
            )
            // Only a null author drops the byline here, whereas buildGalleryItems also drops an
            // empty one.
            val authorTitle = if (author == null) {
                ""
            } else {
                "by $author"
            }
            when {
                // A lone item gets the one-of-one string. With three items, the first gets
                // position 1 of 3 with the author, and items 2 and 3 get the two-plus string with
                // no author.
                index == 1 && totalMediaItems == 1 -> item.accessibleTitle =
                    context.resources.getString(
                        R.string.ugc_card_text_content_description_one_of_one,
                        typeOfItem,
                        authorTitle,
                        productsHeaderTitle,
                        cardMediaType
                    )

                index == 1 -> item.accessibleTitle = context.resources.getString(
                    R.string.ugc_card_text_content_description_first,
                    typeOfItem,
                    1,
                    totalMediaItems,
                    authorTitle,
                    productsHeaderTitle,
                    cardMediaType
                )

                else -> item.accessibleTitle = context.resources.getString(
                    R.string.ugc_card_text_content_description_two_plus, typeOfItem, index,
                    totalMediaItems, productsHeaderTitle, cardMediaType
                )
            }
        }
    }
}

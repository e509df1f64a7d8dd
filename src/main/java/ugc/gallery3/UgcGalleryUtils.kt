/*
 * Helpers over UGC gallery items. They pick an overlay icon, group a flat component list into
 * single and paired cells by a repeating slot layout, collect product ids, and build a
 * pipe-delimited tracking key.
 */
package ugc.gallery3

import com.renlelio.android.core.models.ui.UgcComponent
import com.renlelio.android.ugc.R
import com.renlelio.android.ugc.domain.models.UgcComponentDoubleItemModel
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import com.renlelio.android.ugc.domain.models.UgcProducts
import com.renlelio.android.ugc.utils.UgcGalleryDisplayType
import ugc.gallery2.UgcGalleryLists

/**
 * Multi-content wins over video, so a multi-content video shows the multi-content icon. A null
 * result means no icon.
 */
fun UgcComponentItemModel.iconResourceFor(): Int? = when {
    isMultiContent -> R.drawable.ic_multi_content
    !video.isNullOrEmpty() -> R.drawable.ic_videocam
    else -> null
}

/**
 * Each index maps to a slot in a repeating layout: tenSlotLayout in portrait and eightSlotLayout
 * otherwise. For example, index 10 uses tenSlotLayout[0] in portrait and eightSlotLayout[2] in
 * landscape. SINGLE slots keep the item alone, and items in DOUBLE_TWO slots are not added on
 * their own. Any other slot adds the item paired with the next one. Elements that are not
 * UgcComponentItemModel are dropped.
 */
fun ArrayList<UgcComponent>.pairGalleryItems(
    isPortrait: Boolean
): ArrayList<UgcComponent> {
    val pairedItems = arrayListOf<UgcComponent>()

    forEachIndexed { index, item ->
        when (item) {
            is UgcComponentItemModel -> {
                when {
                    UgcGalleryLists.eightSlotLayout[index % UgcGalleryLists.eightSlotLayout.size] == UgcGalleryDisplayType.SINGLE && !isPortrait ->
                        pairedItems.add(item)
                    UgcGalleryLists.eightSlotLayout[index % UgcGalleryLists.eightSlotLayout.size] == UgcGalleryDisplayType.DOUBLE_TWO && !isPortrait ->
                        Unit
                    UgcGalleryLists.tenSlotLayout[index % UgcGalleryLists.tenSlotLayout.size] == UgcGalleryDisplayType.SINGLE && isPortrait ->
                        pairedItems.add(item)
                    UgcGalleryLists.tenSlotLayout[index % UgcGalleryLists.tenSlotLayout.size] == UgcGalleryDisplayType.DOUBLE_TWO && isPortrait ->
                        Unit
                    // The last item has no successor, so it stays alone instead of reading past
                    // the end.
                    size - 1 == index -> pairedItems.add(item)
                    else -> pairedItems.add(
                        UgcComponentDoubleItemModel(
                            item as UgcComponentItemModel,
                            this[index + 1] as UgcComponentItemModel
                        )
                    )
                }
            }
        }
    }

    return pairedItems
}

/**
 * Copies every product id in order into a new list, keeping duplicates.
 */
fun UgcComponentItemModel.getProductIds(): ArrayList<String> =
    arrayListOf<String>().let { productIds ->
        products.forEach { product: UgcProducts ->
            productIds.add(product.id)
        }
        productIds
    }

/**
 * Example: author A, source S and isPartner true give |author=A|channel=S|partner=true|, with a
 * pipe at both ends.
 */
fun UgcComponentItemModel.buildTrackingKey(): String {
    val trackingBuilder = buildString {
        append("|")
        append("author=")
        append(author)
        append("|")
        append("channel=")
        append(source)
        append("|")
        append("partner=")
        append(isPartner)
        append("|")
    }

    return trackingBuilder
}

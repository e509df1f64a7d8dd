/*
 * Holds the eight- and ten-slot gallery display patterns as shared read-only lists.
 * UgcGalleryLayout keeps its own private copies with the same contents, so editing these lists
 * does not change its grouping.
 */
package ugc.gallery2

import com.renlelio.android.ugc.utils.UgcGalleryDisplayType

object UgcGalleryLists {
    /**
     * Repeats every 8 positions, and each DOUBLE_TWO directly follows a DOUBLE_ONE.
     */
    val eightSlotLayout = listOf(
        UgcGalleryDisplayType.DOUBLE_ONE,
        UgcGalleryDisplayType.DOUBLE_TWO,
        UgcGalleryDisplayType.SINGLE,
        UgcGalleryDisplayType.DOUBLE_ONE,
        UgcGalleryDisplayType.DOUBLE_TWO,
        UgcGalleryDisplayType.DOUBLE_ONE,
        UgcGalleryDisplayType.DOUBLE_TWO,
        UgcGalleryDisplayType.SINGLE
    )

    val tenSlotLayout = listOf(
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
}

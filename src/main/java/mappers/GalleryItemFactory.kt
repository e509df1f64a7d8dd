package mappers

import com.renlelio.android.R
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import com.renlelio.android.ui.views.composables.media_carousel.MediaItemType
import ugc.gallery.GalleryItem

/** What a UGC tile shows over its image: the view-more cover, a video or several-photos icon, or nothing. */
object GalleryItemFactory {

    fun create(item: UgcComponentItemModel, showViewMore: Boolean): GalleryItem = when {
        showViewMore -> GalleryItem.ViewMore
        item.mediaType == MediaItemType.VIDEO -> GalleryItem.Media(R.drawable.ic_videocam)
        item.isMultiContent -> GalleryItem.Media(R.drawable.ic_multi_content)
        else -> GalleryItem.NoContent
    }
}

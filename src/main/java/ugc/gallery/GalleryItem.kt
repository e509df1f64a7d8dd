/*
 * Three gallery cell kinds: empty placeholder, media icon, view more.
 */
package ugc.gallery

sealed class GalleryItem {
    data object NoContent : GalleryItem()
    data class Media(val iconId: Int) : GalleryItem()
    data object ViewMore : GalleryItem()
}

/*
 * Holds a gallery's optional titles and body, its page count and its assets.
 */
package ugc.gallery

import com.renlelio.android.core.models.ui.UgcComponent

data class UgcGallery(
    val navigationTitle: String?,
    val descriptionTitle: String?,
    val descriptionBody: String?,
    val totalPages: Int,
    val assets: List<UgcComponent>
)

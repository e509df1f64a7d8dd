/*
 * Click handler that opens more posts when showMore is set, and otherwise passes its imageSection
 * to onImageClick.
 */
package ugc.image

import com.renlelio.android.core.models.ui.UgcComponent

class ImageSectionClickAction(
    private val showMore: Boolean,
    private val onMorePostsClick: () -> Unit,
    private val onImageClick: (UgcComponent) -> Unit,
    private val imageSection: UgcComponent,
) : () -> Unit {
    override fun invoke() =
        if (showMore) onMorePostsClick() else onImageClick(imageSection)
}

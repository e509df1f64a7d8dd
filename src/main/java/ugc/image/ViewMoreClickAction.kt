/*
 * Click handler for the bottom tile of a pair. When showViewMore is true, a tap calls
 * onViewMoreClick; otherwise it passes bottomImage to onImageClick.
 */
package ugc.image

import com.renlelio.android.ugc.domain.models.UgcComponentItemModel

internal class ViewMoreClickAction(
    private val showViewMore: Boolean,
    private val onViewMoreClick: () -> Unit,
    private val onImageClick: (UgcComponentItemModel) -> Unit,
    private val bottomImage: UgcComponentItemModel,
) : () -> Unit {
    override fun invoke() {
        when (showViewMore) {
            true -> onViewMoreClick()
            else -> onImageClick(bottomImage)
        }
    }
}

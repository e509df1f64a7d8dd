/*
 * Semantics block for the bottom tile of a pair, run inside clearAndSetSemantics. It sets one
 * content description: the view-more title when showViewMore is true, otherwise the image's own
 * title, with a null title becoming an empty string.
 */
package ugc.image

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

import com.renlelio.android.ugc.domain.models.UgcComponentItemModel

internal class ViewMoreSemanticsAction(
    private val showViewMore: Boolean,
    private val showViewMoreAccessibleTitle: String,
    private val bottomImage: UgcComponentItemModel,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = when (showViewMore) {
                true -> showViewMoreAccessibleTitle
                else -> bottomImage.accessibleTitle ?: ""
            }
    }
}

package app.compose.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.renlelio.android.wishlist.wish_lists.WishListView

/**
 * Variant 0 expects a SemanticsPropertyReceiver and any other value a WishListView; a mismatched
 * p1 throws ClassCastException.
 */
class SemanticsOrWishListAction(val first: String, val second: String, val variant: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                // A blank first value falls back to the second one
                (p1 as SemanticsPropertyReceiver).contentDescription = first.takeIf { it.isNotBlank() } ?: second
            }
            else -> {
                // first is the wish list id, second its current name
                (p1 as WishListView).showRenameDialog(first, second)
            }
        }
    }
}

/*
 * Handles a row click by the integer type: 0 hands a SignOutItem to a callback, 1 copies a string
 * with ClipboardHelper, and any other value hands a WLSelectionItem to a callback.
 */
package account.menu.delegate

import android.view.View
import app.clipboard.ClipboardHelper
import com.renlelio.android.account.menu.ui.SignOutItem
import com.renlelio.android.wishlist_basket_common.domain.model.WLSelectionItem

class ItemActionClickListener(
    val type: Int,
    val target: Any,
    val data: Any
) : View.OnClickListener {
    /**
     * The clicked view is ignored, so only the three constructor values decide the action.
     */
    override fun onClick(view: View?) {
        when(type) {
            0 -> {
                (target as (SignOutItem) -> Unit).invoke(data as SignOutItem)
            }
            1 -> {
                (target as ClipboardHelper).copyToClipboard(data as String)
            }
            else -> {
                (target as (WLSelectionItem) -> Unit).invoke(data as WLSelectionItem)
            }
        }
    }

}

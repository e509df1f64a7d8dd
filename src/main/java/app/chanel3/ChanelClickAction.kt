/*
 * Turns two kinds of click into one Function1 picked by kind: kind 0 opens a category on a
 * ChanelView, and any other kind passes a wishlist item to a stored callback.
 */
package app.chanel3

import android.view.View
import app.saveforlater.ui.SaveForLaterAdapter
import wishlist.WLItemDetailUiModel

class ChanelClickAction(
    private val kind: Int,
    private val target1: Any,
    private val target2: Any,
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val slug = target1 as String
                val view = p0 as ChanelView
                // In this branch target1 is the category slug and target2 is its crumb list.
                view.showCategory(slug, target2 as List<String>)
            }
            else -> {
                val callback = target1 as (WLItemDetailUiModel) -> Unit
                val item = target2 as WLItemDetailUiModel
                val view = p0 as View

                SaveForLaterAdapter.SaveForLaterViewHolder.VIEW_TYPE

                callback(item)
            }
        }
    }
}

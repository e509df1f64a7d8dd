package app.banner4

import android.view.View
import com.renlelio.android.product_common.models.OwnBrandBannerModel
import com.renlelio.android.wishlist.wish_list_details.WLDetailsFragment

/**
 * Shared click listener: with [kind] 0 it passes the content path of an [OwnBrandBannerModel]
 * to a callback, otherwise it forwards the snackbar view of a [WLDetailsFragment]
 * to a [View.OnClickListener].
 */
@Suppress("UNCHECKED_CAST")
class ForwardingClickListener(
    val kind: Int,
    val callback: Any,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any kind other than 0 takes the wishlist branch. A callback or target that does not
        // match its kind throws ClassCastException on click.
        when (kind) {
            0 -> {
                val clickListener = callback as (String) -> Unit
                val model = target as OwnBrandBannerModel
                clickListener(model.contentPath)
            }
            else -> {
                val listener = callback as View.OnClickListener
                val fragment = target as WLDetailsFragment
                // The listener receives null when the fragment's snackbar is null.
                listener.onClick(fragment.snackbar?.i)
            }
        }
    }

}

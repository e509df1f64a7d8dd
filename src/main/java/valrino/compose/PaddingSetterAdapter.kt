package valrino.compose

import com.renlelio.android.ui.views.joyfully_bold.JLButton
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsView2

/**
 * For kind 0, value is a padding in pixels. For any other kind, it is a resource id passed to
 * setTitleRes.
 */
class PaddingSetterAdapter(val value: Int, val kind: Int) : Function1<Any?, Unit> {

    /**
     * kind == 0: target is a Button (JLButton), applies symmetric vertical padding
     * any other kind: target is a WishListDetailsView2, calls setTitleRes(value)
     */
    override fun invoke(target: Any?) {
        if (kind == 0) {
            val button = target as JLButton
            val left = button.paddingLeft
            val right = button.paddingRight
            // Left and right padding are kept. For example, a value of 32 sets 32px on top and
            // bottom.
            button.setPadding(left, value, right, value)
        } else {
            (target as WishListDetailsView2).setTitleRes(value)
        }
    }
}

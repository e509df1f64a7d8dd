package app.navigation.args

import app.wishlist.share.ShareSettingsView
import com.renlelio.android.wishlist.wish_lists.WishListView
import kotlin.jvm.functions.Function1

// Selects the target view type: 0 for the wish list view, any other value for the share settings view
class SetFlagAction : Function1<Any, Unit> {
    constructor(arg1: Int, arg2: Boolean) {
        this.kind = arg1
        this.flag = arg2
    }
    val kind: Int
    val flag: Boolean
    /**
     * obj2 is cast according to kind. A kind of 0 with a ShareSettingsView, or the reverse, throws
     * ClassCastException.
     */
    override fun invoke(obj2: Any) {
        when (kind) {
            0 -> {
                (obj2 as WishListView).U1(flag)
            }
            else -> {
                (obj2 as ShareSettingsView).setGiftCardToggle(flag)
            }
        }
    }
}

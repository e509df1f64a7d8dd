/*
 * Acts on its argument according to kind: 0 to 3 ignore it, 4 hands it to r_2.f as a semantics
 * receiver, and any other kind refreshes it as a WishListView.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.renlelio.android.wishlist.wish_lists.WishListView

class VoucherCheckFunction1(
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 0 to 3 do nothing with their argument.
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {
                // A null or wrongly typed argument makes the cast throw.
                androidx.compose.ui.semantics.r_2.f(p1 as SemanticsPropertyReceiver)
            }
            else -> {
                (p1 as WishListView).refresh()
            }
        }
    }
}

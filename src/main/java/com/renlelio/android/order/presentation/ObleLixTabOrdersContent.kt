/*
 * Calling this object from Compose draws the orders tab's refund card: it passes two fragment
 * strings, the join-now flag and the order id to RefundCard.
 */
package com.renlelio.android.order.presentation

import androidx.compose.runtime.Composable
import com.renlelio.android.order.presentation.component.RefundCard

class ObleLixTabOrdersContent(
    val fragment: ObleLixTabOrdersFragment,
    val navigateFromInStoreJoinNow: Boolean,
    val orderId: String?
) {
    @Composable
    operator fun invoke() {
        // The fragment must be attached when this runs, because getString needs its context.
        val title = fragment.getString(R.string.buying_for_someone_else)
        val subtitle = fragment.getString(R.string.get_refund_band)
        RefundCard(
            title = title,
            subtitle = subtitle,
            navigateFromInStoreJoinNow = navigateFromInStoreJoinNow,
            orderId = orderId
        )
    }
}

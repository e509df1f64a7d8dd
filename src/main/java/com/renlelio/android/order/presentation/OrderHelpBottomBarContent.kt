/*
 * Draws the order help bottom bar for a receipt screen. A help click navigates from the given
 * fragment along action_order_summary, with the help page key passed as argument bundle.
 */
package com.renlelio.android.order.presentation

import androidx.compose.runtime.Composable
import com.renlelio.android.order.R
import com.renlelio.android.order.presentation.component.OrderHelpBottomBar
import navigation.Navigator

@Composable
internal fun OrderHelpBottomBarContent(fragment: OrderReceiptFragment) {
    // Help opens the order help page for in-store orders.
    OrderHelpBottomBar(
        onHelpClick = {
            Navigator.navigate(fragment, R.id.action_order_summary, OrderHelpFragmentArgs("instore_orderdetails").toBundle())
        }
    )
}

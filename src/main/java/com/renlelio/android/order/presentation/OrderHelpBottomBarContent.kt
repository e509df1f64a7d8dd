package com.renlelio.android.order.presentation

import androidx.compose.runtime.Composable
import com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go.ActionAdapter
import com.renlelio.android.order.presentation.component.OrderHelpBottomBar

@Composable
internal fun OrderHelpBottomBarContent(fragment: OrderReceiptFragment) {
    // The fragment and the fixed value 3 go to ActionAdapter, which supplies the click handler.
    OrderHelpBottomBar(
        onHelpClick = { ActionAdapter(fragment, 3).invoke() }
    )
}

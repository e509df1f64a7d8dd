/*
 * Compose body for the order help screen: invoke draws a NeedHelpColumn padded by the given insets
 * and sends each item click to onHelpItemClick, which forwards the item and the view's context to
 * the fragment's OrdersViewModel.
 */
package com.renlelio.android.order.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.renlelio.android.order.presentation.component.NeedHelpColumn
import com.renlelio.android.order.presentation.component.NeedHelpItems

class HelpBodyContent(
    private val orderHelpFragment: OrderHelpFragment,
    private val composeView: ComposeView,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        NeedHelpColumn(Modifier.padding(paddingValues)) { item ->
            onHelpItemClick(orderHelpFragment, composeView, item)
        }
    }

    companion object {
        @JvmStatic
        fun onHelpItemClick(
            orderHelpFragment: OrderHelpFragment,
            composeView: ComposeView,
            needHelpItems: NeedHelpItems,
        ) {
            // The view model and context are fetched on each click, not captured when the content
            // is built.
            val viewModel: OrdersViewModel = orderHelpFragment.viewModel
            val context = composeView.context
            viewModel.onHelpItemClicked(needHelpItems, context)
        }
    }
}

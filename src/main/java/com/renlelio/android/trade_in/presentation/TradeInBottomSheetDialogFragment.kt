/*
 * Shows the trade-in screen as Compose content inside a bottom sheet and maps the dialog's
 * callbacks to sheet actions. One view model serves both the composed dialog and the fragment:
 * loading starts once the view exists, and back presses ask the view model before the sheet
 * closes.
 */
package com.renlelio.android.trade_in.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.compose.setLambdaContent

class TradeInBottomSheetDialogFragment : HiltTradeInBottomSheetFragment() {

    private val viewModel by viewModels<TradeInViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle is destroyed, so it follows
        // the fragment's view rather than the fragment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setLambdaContent {
            TradeInDialog(
                viewModel = viewModel,
                lifecycleOwner = this@TradeInBottomSheetDialogFragment,
                runAction = { action -> action.run() },
                onArrowClick = { dismiss() },
                onBackPressed = this@TradeInBottomSheetDialogFragment::onBackButtonClick,
                onDismissClick = this@TradeInBottomSheetDialogFragment::onCloseClick
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only after onCreateView has set the dialog content.
        viewModel.loadTradeIn()
    }

    override val isSheetCancelable: Boolean = true

    override fun isFullScreen(): Boolean = false

    // Closes the sheet once the view model reports that back navigation should leave it.
    override fun onBackButtonClick() {
        // Otherwise the sheet stays open.
        if (viewModel.onBackPressed()) {
            onCloseClick()
        }
    }
}

/*
 * Hosts the trade-in flow in a dialog whose content is a Compose TradeInDialog driven by a
 * fragment-scoped TradeInViewModel. onCreateView builds the Compose view, and onViewCreated then
 * asks the view model to load the trade-in. Back presses go to the view model first, and it
 * decides whether the dialog should close. The arrow, the dismiss action and an accepted back
 * press all end in onCloseClick.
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

class TradeInDialogFragment : HiltTradeInDialogFragment() {

    override fun isDismissibleByBackdrop(): Boolean = true

    /**
     * viewModels() scopes the view model to this fragment, so the same instance serves the Compose
     * content and the back handling.
     */
    private val viewModel: TradeInViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposal of the composition is tied to the destroy of the view tree's lifecycle, not to
        // detaching from the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setLambdaContent {
            TradeInDialog(
                viewModel = viewModel,
                lifecycleOwner = this@TradeInDialogFragment,
                cancelable = true,
                onArrowClick = { onCloseClick() },
                onBackPressed = this@TradeInDialogFragment::onBackButtonClick,
                onDismissClick = this@TradeInDialogFragment::onCloseClick
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only after the view exists, so results have a composition to land in.
        viewModel.loadTradeIn()
    }

    override fun onBackButtonClick() {
        val dismiss = viewModel.onBackPressed()
        // When the view model returns false, the dialog stays open and this method does nothing
        // more.
        if (dismiss) {
            onCloseClick()
        }
    }
}

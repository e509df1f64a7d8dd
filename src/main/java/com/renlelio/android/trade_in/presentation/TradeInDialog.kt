package com.renlelio.android.trade_in.presentation

import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import app.navigation.DialogBackDispatcher

/**
 * The trade-in flow in its dialog or sheet frame; a [cancelable] dialog is rounded all round. The
 * title bar's back runs [onBackPressed] (the screen asks the view model first) and its close
 * [onDismissClick]; the completed quote's close button runs [onArrowClick] through [runAction].
 */
@Composable
fun TradeInDialog(
    viewModel: TradeInViewModel,
    lifecycleOwner: LifecycleOwner,
    cancelable: Boolean = false,
    onArrowClick: () -> Unit = {},
    onBackPressed: () -> Unit = {},
    onDismissClick: () -> Unit = {},
    runAction: (Runnable) -> Unit = Runnable::run,
) {
    val dialogNavigation = object : DialogBackDispatcher {
        override fun dispatchBack() = runAction(Runnable(onArrowClick))
    }
    TradeInMainComponent(
        viewModel = viewModel,
        dialogNavigation = dialogNavigation,
        cancelable = cancelable,
        showSuccess = {},
        showLoading = {},
        dismissAction = onBackPressed,
        secondaryAction = onDismissClick,
    )
}

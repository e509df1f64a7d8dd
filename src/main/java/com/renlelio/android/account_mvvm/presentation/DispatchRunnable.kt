package com.renlelio.android.account_mvvm.presentation

import androidx.lifecycle.ViewModel
import callbacks.Action
import com.renlelio.android.order.presentation.ObleLixTabOrdersViewModel

/**
 * captured selects both the receiver type and the action. 0 expects an AccountViewModel, and any
 * other value expects a ObleLixTabOrdersViewModel. A mismatched receiver throws
 * ClassCastException.
 */
class DispatchRunnable(
    val receiver: ViewModel,
    val captured: Int,
) : Action {
    override fun run() {
        when (captured) {
            0 -> {
                val viewModel = receiver as AccountViewModel
                viewModel.events.tryEmit(AccountViewModel.Event.Completed)
            }

            else -> {
                val viewModel = receiver as ObleLixTabOrdersViewModel
                viewModel.isLoading = false
            }
        }
    }
}

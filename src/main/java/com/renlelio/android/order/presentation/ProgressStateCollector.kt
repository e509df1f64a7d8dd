/*
 * Turns each ApiResult into a fragment action: success refreshes the navigation host, an error is
 * shown with a retry runnable, and any other result, such as the initial EmptyResult, does
 * nothing.
 */
package com.renlelio.android.order.presentation

import kotlinx.coroutines.flow.FlowCollector
import navigation.findNavigationHost
import app.network.result.ApiResult
import runnables.ShowErrorRunnable

class ProgressStateCollector<in T>(
    private val fragment: VATReceiptFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val result = value as ApiResult<*>?
        when (result) {
            is ApiResult.SuccessResult -> {
                fragment.findNavigationHost()?.refresh()
            }

            is ApiResult.ErrorResult -> {
                val error = result.error
                fragment.showError(
                    retry = ShowErrorRunnable(),
                    error = error
                )
            }
            else -> {}
        }
    }
}

/*
 * Treats each received item as a Product and emits a ShowUndoSnackBar navigation event for it
 * through the home view model's event flow.
 */
package com.renlelio.android.home

import com.renlelio.android.core.db.entities.Product
import io.reactivex.rxjava3.functions.Consumer

class ProductClickConsumer<T : Any>(
    private val viewModel: HomeViewModel,
) : Consumer<T> {
    override fun accept(item: T) {
        val product = item as Product
        viewModel._eventFlow.tryEmit(HomeViewModel.NavigationEvent.ShowUndoSnackBar(product = product))
    }
}

package com.renlelio.android.home

import com.renlelio.android.core.db.entities.Product
import io.reactivex.rxjava3.functions.Consumer as d_2

class ProductClickConsumer<T : Any>(
    private val viewModel: HomeViewModel,
) : d_2<T> {
    override fun accept(item: T) {
        // Every item must be a Product, because any other type throws ClassCastException at this
        // cast.
        val product = item as Product
        viewModel._eventFlow.tryEmit(HomeViewModel.NavigationEvent.ShowUndoSnackBar(product = product))
    }
}

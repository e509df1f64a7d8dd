package com.renlelio.android.store.presentation.shops

import app.adapter.BaseListAdapter
import com.renlelio.android.core.models.store.Store
import app.stores.StoreListAdapter as StoreRowDelegate

/**
 * The shops list: one row a shop, with its distance and, when asked for, today's closing time; a
 * tap hands the shop to onStoreSelectedListener.
 */
class StoreListAdapter(
    onStoreSelectedListener: (Store, String, Int, String) -> Unit,
    showMiles: Boolean,
) : BaseListAdapter<List<Any?>>(0) {

    init {
        delegationManager.addDelegate(StoreRowDelegate(onStoreSelectedListener, showMiles))
    }

    fun submitList(stores: List<Store>) {
        items = stores
        notifyDataSetChanged()
    }
}

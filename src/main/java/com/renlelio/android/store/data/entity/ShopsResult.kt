/*
 * Holds the shop list parsed from the DSShop field and returns it ordered by distance or by name.
 */
package com.renlelio.android.store.data.entity

import com.google.gson.annotations.SerializedName

import com.renlelio.android.core.models.store.Store

import java.util.Collections

data class ShopsResult(
    @field:SerializedName("DSShop") private val stores: List<Store> = emptyList()
) {
    /**
     * Sorts the held list in place and returns that same list, so the new order remains after the
     * call.
     */
    fun sortedStores(sort: Boolean): List<Store> = stores.apply {
        Collections.sort(
            stores,
            if (sort)
                Store.storeDistanceComparator
            else
                Store.storeNameComparator
        )
    }
}

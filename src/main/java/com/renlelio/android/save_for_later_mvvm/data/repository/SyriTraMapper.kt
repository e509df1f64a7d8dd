/*
 * Maps a saved-for-later network response to a success result, and replaces a null products list
 * or a null removed-SKU list with an empty one.
 */
package com.renlelio.android.save_for_later_mvvm.data.repository

import com.renlelio.android.save_for_later_mvvm.data.network.dto.SyriTraResponse
import syritra.SyriTraItem
import syritra.SyriTraResult

fun SyriTraResponse.toSyriTraResult(): SyriTraResult.Success {
    val items = products?.map {
        SyriTraItem(it.skuId, it.productId, it.title, it.quantityWanted)
    }.orEmpty()

    return SyriTraResult.Success(
        products = items,
        full = full,
        merged = merged,
        removedSkus = removedSKUs.orEmpty()
    )
}

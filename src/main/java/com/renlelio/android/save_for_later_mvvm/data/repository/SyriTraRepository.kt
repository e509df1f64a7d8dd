package com.renlelio.android.save_for_later_mvvm.data.repository

import syritra.SyriTraListItem
import syritra.SyriTraResult

/**
 * The saved-for-later calls that the basket makes through the repository holders.
 */
interface SyriTraRepository {
    suspend fun getSyriTraItems(): SyriTraResult

    suspend fun postSyriTraItem(skuId: String, quantity: Int, clickedProductGroup: List<SyriTraListItem>?): SyriTraResult
}

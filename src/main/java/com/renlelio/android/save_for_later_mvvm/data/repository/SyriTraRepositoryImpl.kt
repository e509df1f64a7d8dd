/*
 * Reads and adds saved-for-later items through the network API, keyed by the account's
 * saved-for-later guest id, and maps each response with toSyriTraResult. The guest id is read on
 * every call inside the try block, so a failure there also becomes an Error result. Other failures
 * become an Error result as well, but cancellation is rethrown.
 */
package com.renlelio.android.save_for_later_mvvm.data.repository

import app.account2.AccountState
import com.renlelio.android.save_for_later_mvvm.data.network.dto.AddSyriTraItemBody
import com.renlelio.android.save_for_later_mvvm.data.network.dto.SyriTraRequestChildItem
import syritra.SyriTraListItem
import syritra.SyriTraResult
import syritra.network.SyriTraApi
import kotlin.coroutines.cancellation.CancellationException

/**
 * Every outcome is wrapped in SyriTraResult, so callers never see an exception from these
 * calls.
 */
class SyriTraRepositoryImpl(
    private val accountManager: AccountState,
    private val syriTraService: SyriTraApi
) : SyriTraRepository {

    override suspend fun postSyriTraItem(skuId: String, quantity: Int, clickedProductGroup: List<SyriTraListItem>?): SyriTraResult {
        return try {
            val guestId = accountManager.saveForLaterGuestId
            // The request sends one child item for each entry in the clicked group, and each child
            // repeats the posted skuId and quantity. A null group sends an empty child list. The
            // third constructor argument is passed as null.
            val body =
                AddSyriTraItemBody(
                    skuId = skuId,
                    quantity = quantity,
                    null,
                    childItems = clickedProductGroup?.map { SyriTraRequestChildItem(skuId, quantity) }.orEmpty()
                )
            syriTraService.saveForLater(guestId, body).toSyriTraResult()
        } catch (throwable: Throwable) {
            // Rethrowing keeps the coroutine's cancellation in effect instead of reporting it as
            // an Error result.
            if (throwable is CancellationException) throw throwable
            SyriTraResult.Error(throwable)
        }
    }

    override suspend fun getSyriTraItems(): SyriTraResult {
        return try {
            val guestId = accountManager.saveForLaterGuestId
            syriTraService.getSyriTra(guestId).toSyriTraResult()
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            SyriTraResult.Error(throwable)
        }
    }
}

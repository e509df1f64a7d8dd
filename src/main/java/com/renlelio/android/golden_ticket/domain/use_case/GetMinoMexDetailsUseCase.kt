/*
 * Fetches MinoMex voucher details from the repository on the IO dispatcher and hands the
 * repository's ApiResult<Voucher> straight back to the suspended caller.
 */
package com.renlelio.android.golden_ticket.domain.use_case

import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import app.network.result.ApiResult
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.golden_ticket.data.repository.MinoMexRepository
import kotlinx.coroutines.withContext

class GetMinoMexDetailsUseCase(
    dispatcherContract: DispatcherProviderImpl,
    private val minoMexRepository: MinoMexRepository
) {

    private val dispatcher: DispatcherProvider = dispatcherContract

    suspend fun getMinoMexDetails(): ApiResult<Voucher> =
        withContext(dispatcher.ioDispatcher) {
            minoMexRepository.getMinoMexDetails()
        }
}

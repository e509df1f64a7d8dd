/*
 * Draws a MinoMex voucher by delegating to the repository on the IO dispatcher, suspending the
 * caller until the ApiResult<Voucher> comes back unchanged.
 */
package com.renlelio.android.golden_ticket.domain.use_case

import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import app.network.result.ApiResult
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.golden_ticket.data.repository.MinoMexRepository
import kotlinx.coroutines.withContext

class DrawMinoMexUseCase(
    dispatcherContract: DispatcherProviderImpl,
    private val minoMexRepository: MinoMexRepository
) {

    /**
     * The concrete provider passed in is held only through the DispatcherProvider interface.
     */
    private val dispatcher: DispatcherProvider = dispatcherContract

    suspend fun drawMinoMex(): ApiResult<Voucher> =
        withContext(dispatcher.ioDispatcher) {
            minoMexRepository.drawMinoMex()
        }
}

/*
 * Sends a back-in-stock request through the repository. The repository call runs on the provider's
 * IO dispatcher, and its result comes back to the caller's coroutine.
 */
package com.renlelio.android.notifyWhenAvailable.domain.use_case

import com.renlelio.android.core.models.notify_availability.BravaZoRequestDetails
import com.renlelio.android.notifyWhenAvailable.data.network.BravaZoDTO
import com.renlelio.android.notifyWhenAvailable.data.repository.NotifyWhenAvailableRepository
import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import kotlinx.coroutines.withContext
import app.network.result.ApiResult

class PostBackInStockUseCase(
    dispatcherContract: DispatcherProviderImpl,
    private val notifyWhenAvailableRepository: NotifyWhenAvailableRepository
) {
    /**
     * The concrete provider is kept under its DispatcherProvider interface type, so only interface
     * members are used.
     */
    private val dispatcherContract: DispatcherProvider = dispatcherContract

    /**
     * As an operator, invoke lets callers write useCase(details), and the repository's ApiResult
     * is returned unchanged.
     */
    suspend operator fun invoke(bravaZoRequestDetails: BravaZoRequestDetails): ApiResult<BravaZoDTO> =
        withContext(dispatcherContract.ioDispatcher) {
            notifyWhenAvailableRepository.postBackInStock(bravaZoRequestDetails)
        }
}

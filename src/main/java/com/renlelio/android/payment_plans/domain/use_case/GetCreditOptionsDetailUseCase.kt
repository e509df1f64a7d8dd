/*
 * Loads the credit options detail for a SKU by calling the repository on the IO dispatcher. It
 * returns the repository's ApiResult unchanged, so callers can invoke it from any coroutine
 * context.
 */
package com.renlelio.android.payment_plans.domain.use_case

import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import app.network.result.ApiResult
import com.renlelio.android.payment_plans.data.network.CreditOptionsDetailDTO
import com.renlelio.android.payment_plans.data.repository.CreditOptionsDetailRepository
import kotlinx.coroutines.withContext

class GetCreditOptionsDetailUseCase(
    dispatcherContract: DispatcherProviderImpl,
    private val creditOptionsDetailRepository: CreditOptionsDetailRepository
) {

    private val dispatcherContract: DispatcherProvider = dispatcherContract

    /**
     * Called like a function; withContext suspends the caller until the repository call returns
     * its result.
     */
    suspend operator fun invoke(skuId: String): ApiResult<CreditOptionsDetailDTO> =
        withContext(dispatcherContract.ioDispatcher) {
            creditOptionsDetailRepository.getCreditOptionsDetail(skuId)
        }
}

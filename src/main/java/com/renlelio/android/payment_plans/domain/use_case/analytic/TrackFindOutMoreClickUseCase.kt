/*
 * Records a find-out-more click for a product through the repository, with the call run on the IO
 * dispatcher. Invoke suspends until tracking completes and returns Unit, so any caller that awaits
 * it is held until then.
 */
package com.renlelio.android.payment_plans.domain.use_case.analytic

import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import com.renlelio.android.payment_plans.data.repository.CreditOptionsDetailRepository
import kotlinx.coroutines.withContext

class TrackFindOutMoreClickUseCase(
    dispatcherContract: DispatcherProviderImpl,
    private val creditOptionsDetailRepository: CreditOptionsDetailRepository
) {

    private val dispatcherContract: DispatcherProvider = dispatcherContract

    suspend operator fun invoke(productId: String): Unit =
        withContext(dispatcherContract.ioDispatcher) {
            creditOptionsDetailRepository.trackFindOutMore(productId)
        }
}

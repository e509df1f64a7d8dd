/*
 * Sends a services-search analytics event on the IO dispatcher when the given term tag marks a
 * services search; any other tag does nothing.
 */
package com.renlelio.android.search.domain.use_case

import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import javax.inject.Inject
import kotlinx.coroutines.withContext
import searchanalytics.SearchAnalyticHelper

class SendAnalyticForSearchTermTagUseCase @Inject constructor(
    dispatcherContract: DispatcherProviderImpl,
    private val searchAnalyticHelper: SearchAnalyticHelper
) {

    private val dispatcherProvider: DispatcherProvider = dispatcherContract

    suspend operator fun invoke(termAnalyticTag: String) {

        withContext(dispatcherProvider.ioDispatcher) {

            // The match is exact and case-sensitive, so "Services" or "services " logs nothing.
            if (termAnalyticTag == "services") {
                searchAnalyticHelper.analyticsLogger.trackServicesSearch()
            }
        }
    }
}

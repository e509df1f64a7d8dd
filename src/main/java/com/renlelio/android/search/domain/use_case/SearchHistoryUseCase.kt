package com.renlelio.android.search.domain.use_case

import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import javax.inject.Inject
import searchhistory.SearchHistoryRepository

class SearchHistoryUseCase @Inject constructor(
    dispatcherContract: DispatcherProviderImpl,
    private val searchHistoryRepository: SearchHistoryRepository
) {

    /**
     * Typed as the interface, so only DispatcherProvider members are reachable.
     */
    private val dispatcherProvider: DispatcherProvider = dispatcherContract
}

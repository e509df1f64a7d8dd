/*
 * Handles a failed recently-viewed flow by logging the cause through the use case's error logger
 * and emitting an empty id list instead.
 */
package com.renlelio.android.home.domain.usecase

import kotlinx.coroutines.flow.FlowCollector

class FetchRecentlyViewedUseCaseErrorHandler (
    private val useCase: FetchRecentlyViewedUseCase) : suspend (FlowCollector<List<String>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<String>>, cause: Throwable) {
        useCase.errorLogger.logError(cause)
        collector.emit(listOf())
    }
}

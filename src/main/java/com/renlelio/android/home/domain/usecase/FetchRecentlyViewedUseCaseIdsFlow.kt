/*
 * A flow of id lists built on the capped product flow. Collecting it collects the upstream with an
 * IdsCollector that wraps the given collector.
 */
package com.renlelio.android.home.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchRecentlyViewedUseCaseIdsFlow(private val upstream: FetchRecentlyViewedUseCaseMapFlow1,
                                        private val useCase: FetchRecentlyViewedUseCase) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
       upstream.collect(FetchRecentlyViewedUseCaseIdsCollector(collector,useCase))
    }
}

/*
 * Wraps a product-list flow so that each collection runs the upstream through a MapCollector, so
 * collectors receive lists of at most twelve products. Nothing runs until collect is called.
 */
package com.renlelio.android.home.domain.usecase

import com.renlelio.android.core.db.entities.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchRecentlyViewedUseCaseMapFlow1(private val upstream: Flow<List<Product>>,
                                         private val useCase: FetchRecentlyViewedUseCase) : Flow<List<Product>> {
    override suspend fun collect(collector: FlowCollector<List<Product>>) {
        upstream.collect(FetchRecentlyViewedUseCaseMapCollector(collector, useCase))
    }
}

/*
 * Turns each emitted product list into that list's product ids as strings and passes it
 * downstream. A null list becomes an empty list.
 */
package com.renlelio.android.home.domain.usecase

import com.renlelio.android.core.db.entities.Product
import kotlinx.coroutines.flow.FlowCollector

class FetchRecentlyViewedUseCaseIdsCollector(private val downstream: FlowCollector<List<String>>,
                                             private val useCase: FetchRecentlyViewedUseCase) : FlowCollector<List<Product>?> {
    override suspend fun emit(value: List<Product>?) {
        val r=value?.map {
            it.id.toString()
        }?: listOf()
        downstream.emit(r)
    }
}

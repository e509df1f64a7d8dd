/*
 * Caps each product list at its first twelve entries before passing it downstream. When a longer
 * list arrives, it logs a message through AppLogger.
 */
package com.renlelio.android.home.domain.usecase

import com.renlelio.android.core.db.entities.Product
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class FetchRecentlyViewedUseCaseMapCollector (
    private val downstream: FlowCollector<List<Product>>,
    private val useCase: FetchRecentlyViewedUseCase) : FlowCollector<List<Product>> {
    override suspend fun emit(products: List<Product>) {
        // A list of exactly twelve passes through without a log entry.
        if (products.size > 12) {
            AppLogger.instance.log("Recent history limit exceeded. Check the DB migrations")
        }
        downstream.emit(products.take(12))
    }
}

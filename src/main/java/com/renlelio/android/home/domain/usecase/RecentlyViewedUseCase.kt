/*
 * Turns the repository's products into a cold flow mapped in two steps; any exception thrown
 * before catch stops emission and goes to recentlyViewedErrorHandler.
 */
package com.renlelio.android.home.domain.usecase

import app.core.tracking.CheckoutErrorReporter
import app.product.ProductRepository
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class RecentlyViewedUseCase(
    private val repo: ProductRepository,
    private val diagnostics: CheckoutErrorReporter
) {

    fun createRecentlyViewedFlow() = repo.getAllProducts().asFlow()
        .map { recentlyViewedMapOne(it) }
        .map { recentlyViewedMapTwo(it) }
        .catch { recentlyViewedErrorHandler(it) }

}

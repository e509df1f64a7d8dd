package com.renlelio.android.home.domain.usecase

import app.product.ProductRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import logging.AppLogger

/**
 * The ids of the recently viewed products in Room, at most 12, emitted anew on each change; a
 * failing read is logged and gives an empty list.
 */
class FetchRecentlyViewedUseCase(private val productRepository: ProductRepository) {

    val errorLogger = AppLogger.logger

    operator fun invoke(): Flow<List<String>> =
        FetchRecentlyViewedUseCaseIdsFlow(FetchRecentlyViewedUseCaseMapFlow1(productRepository.getAllProducts(), this), this)
            .catch(FetchRecentlyViewedUseCaseErrorHandler(this))
}

package com.renlelio.android.home.domain.usecase

import app.core.tracking.CheckoutErrorReporter
import app.product.ProductRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Clears the recently viewed products. diagnostics is public so ErrorConsumer can record
 * exceptions through it.
 */
class RepositoryDiagnosticsUseCase(
    private val repo: ProductRepository,
    val diagnostics: CheckoutErrorReporter
) {
    operator fun invoke(): Completable = repo.clearProducts().subscribeOn(Schedulers.io())
}

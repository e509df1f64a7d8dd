package com.renlelio.android.home.domain.usecase

import app.core.tracking.CheckoutErrorReporter
import app.product.ProductRepository

/**
 * diagnostics is public so ErrorConsumer can record exceptions through it.
 */
class RepositoryDiagnosticsUseCase(
    private val repo: ProductRepository,
    val diagnostics: CheckoutErrorReporter
)

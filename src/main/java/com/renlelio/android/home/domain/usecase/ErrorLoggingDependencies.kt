package com.renlelio.android.home.domain.usecase

import app.core.tracking.CheckoutErrorReporter
import app.product.ProductRepository

/**
 * Bundles what ErrorLoggingConsumer needs, though it reads only diagnostics.
 */
class ErrorLoggingDependencies(
	val repo: ProductRepository,
	val diagnostics: CheckoutErrorReporter,
)

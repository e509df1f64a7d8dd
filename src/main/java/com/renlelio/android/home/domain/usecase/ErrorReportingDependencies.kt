package com.renlelio.android.home.domain.usecase

import app.core.tracking.CheckoutErrorReporter
import app.product.ProductRepository

/**
 * ErrorReportingConsumer reads only diagnostics and never uses repo.
 */
class ErrorReportingDependencies(
	val repo: ProductRepository,
	val diagnostics: CheckoutErrorReporter,
)

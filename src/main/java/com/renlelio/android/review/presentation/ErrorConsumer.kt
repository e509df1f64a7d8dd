package com.renlelio.android.review.presentation

import io.reactivex.rxjava3.functions.Consumer
import app.core.tracking.CheckoutErrorReporter

/**
 * Consumer that forwards [Throwable]s to the error reporter.
 */
class ErrorConsumer(
    private val errorReporter: CheckoutErrorReporter
) : Consumer<Throwable> {

    /**
     * The throwable is only recorded and never rethrown.
     */
    override fun accept(throwable: Throwable) {
        errorReporter.recordException(throwable)
    }
}

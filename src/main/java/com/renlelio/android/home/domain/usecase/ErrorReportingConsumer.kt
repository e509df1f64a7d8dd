/*
 * Records an error given to this Rx consumer through RemoveFromRecentlyViewedUseCase's
 * diagnostics; t must be a Throwable.
 */
package com.renlelio.android.home.domain.usecase

import io.reactivex.rxjava3.functions.Consumer

class ErrorReportingConsumer<T : Any>(
	val dependencies: RemoveFromRecentlyViewedUseCase,
) : Consumer<T> {

	override fun accept(t: T) {
		dependencies.diagnostics.recordException(t as Throwable)
	}
}

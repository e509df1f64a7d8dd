/*
 * Hands any error given to this Rx consumer to the diagnostics held by
 * SaveToRecentlyViewedUseCase.
 */
package com.renlelio.android.home.domain.usecase

import io.reactivex.rxjava3.functions.Consumer

class ErrorLoggingConsumer<T : Any>(
	val dependencies: SaveToRecentlyViewedUseCase,
) : Consumer<T> {
	override fun accept(t: T) {
		// t must be a Throwable, or the cast throws ClassCastException.
		val throwable = t as Throwable
		dependencies.diagnostics.recordException(throwable)
	}
}

/*
 * Forwards every RxJava error it receives to the diagnostics reporter held by
 * RepositoryDiagnosticsUseCase.
 */
package com.renlelio.android.home.domain.usecase

import io.reactivex.rxjava3.functions.Consumer

internal class ErrorConsumer(private val useCase: RepositoryDiagnosticsUseCase) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        useCase.diagnostics.recordException(t)
    }
}

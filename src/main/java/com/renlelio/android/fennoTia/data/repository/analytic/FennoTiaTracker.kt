/*
 * Logs the two energy-rating clicks on a product detail page through CoreTracker, each as a named
 * event with a fixed parameter map. Both suspend functions switch to the IO dispatcher before
 * logging, so callers may invoke them from the main thread. Each returns once logEvent returns.
 */
package com.renlelio.android.fennoTia.data.repository.analytic

import analytics.tracker.CoreTracker
import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import kotlinx.coroutines.withContext

class FennoTiaTracker(
    dispatcherContract: DispatcherProviderImpl,
    private val coreTracker: CoreTracker,
) {
    /**
     * Held as the DispatcherProvider interface, although the constructor asks for the concrete
     * implementation.
     */
    private val dispatcher: DispatcherProvider = dispatcherContract

    suspend fun trackBuyingGuideClicked(productId: String) {
        withContext(dispatcher.ioDispatcher) {
            // The products value puts productId between the first and second semicolons; for
            // example, "42" gives ";42;;;;".
            coreTracker.logEvent(
                "global interaction - pdp - energy rating - show energy buying guide",
                mapOf(
                    "global.interaction" to "1",
                    "global.interactionname" to "energy rating - show energy buying guide",
                    "&&products" to ";$productId;;;;"
                )
            )
        }
    }

    suspend fun trackInformationSheetClicked(productId: String) {
        withContext(dispatcher.ioDispatcher) {
            coreTracker.logEvent(
                "global interaction - pdp - energy rating - product information",
                mapOf(
                    "global.interaction" to "1",
                    "global.interactionname" to "energy rating - product information",
                    "&&products" to ";$productId;;;;"
                )
            )
        }
    }
}

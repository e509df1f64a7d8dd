/*
 * Records a survey-close analytics event by passing six string fields to
 * InstallationTracker.trackSafetyChecksViewed on the IO dispatcher of the injected provider, so
 * the tracking work runs off the caller's own dispatcher.
 */
package com.renlelio.android.installation_survey.domain.use_case.analytic

import app.analytics.installation.InstallationTracker
import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import kotlinx.coroutines.withContext

class PostOnSurveyCloseUseCase(
    dispatcherContract: DispatcherProviderImpl,
    melroFenAnalytic: InstallationTracker
) {

    /**
     * The constructor requires the concrete DispatcherProviderImpl, but this field is typed as the
     * interface, and only its ioDispatcher is read.
     */
    private val dispatcher: DispatcherProvider = dispatcherContract

    private val analytic = melroFenAnalytic

    suspend fun trackSurveyClose(
        productId: String,
        categoryName: String,
        stepSurveyNumber: String,
        categoryId: String,
        productType: String,
        stepSurveyTitle: String
    ) {
        // withContext suspends the caller until the tracker call returns, and any exception thrown
        // there reaches the caller.
        withContext(dispatcher.ioDispatcher) {
            analytic.trackSafetyChecksViewed(
                productId,
                categoryName,
                stepSurveyNumber,
                categoryId,
                productType,
                stepSurveyTitle
            )
        }
    }

}

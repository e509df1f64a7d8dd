/*
 * Records a survey-start analytics event: trackSurveyStart moves to the injected provider's IO
 * dispatcher and passes its six strings, in declared order, to
 * InstallationTracker.trackSafetyChecksCompleted.
 */
package com.renlelio.android.installation_survey.domain.use_case.analytic

import app.analytics.installation.InstallationTracker
import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import kotlinx.coroutines.withContext

class PostOnSurveyStartUseCase(
    dispatcherContract: DispatcherProviderImpl,
    melroFenAnalytic: InstallationTracker
) {

    /**
     * Only ioDispatcher is read from this provider, and the constructor requires the concrete
     * DispatcherProviderImpl even though this field has the interface type.
     */
    private val dispatcher: DispatcherProvider = dispatcherContract

    private val analytic =  melroFenAnalytic
    suspend fun trackSurveyStart(
        productId: String,
        categoryName: String,
        stepSurveyNumber: String,
        categoryId: String,
        productType: String,
        stepSurveyTitle: String
    ) {
        // The call suspends until tracking finishes, and any exception from the tracker propagates
        // to the caller.
        withContext(dispatcher.ioDispatcher) {
            analytic.trackSafetyChecksCompleted(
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

/*
 * Records a survey-complete analytics event: trackSurveyComplete switches to the provider's IO
 * dispatcher and passes its six strings, unchanged and in declared order, to
 * InstallationTracker.trackSafetyChecksSkipped.
 */
package com.renlelio.android.installation_survey.domain.use_case.analytic

import app.analytics.installation.InstallationTracker
import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import kotlinx.coroutines.withContext

class PostOnSurveyCompleteUseCase(
    dispatcherContract: DispatcherProviderImpl,
    melroFenAnalytic: InstallationTracker
) {

    private val dispatcher: DispatcherProvider = dispatcherContract

    private val analytic = melroFenAnalytic

    suspend fun trackSurveyComplete(
        productId: String,
        categoryName : String,
        stepSurveyNumber :String,
        categoryId :String,
        productType :String,
        stepSurveyTitle :String
    ) {
        // The caller stays suspended until this block finishes, and a failure in the tracker call
        // is rethrown to it.
        withContext(dispatcher.ioDispatcher) {
            analytic.trackSafetyChecksSkipped(productId,categoryName,stepSurveyNumber,categoryId,productType
            ,stepSurveyTitle)
        }
    }

}

/*
 * Records a survey-navigation analytics event by calling
 * InstallationTracker.trackSafetyChecksFailed on the provider's IO dispatcher and suspending the
 * caller until that call returns.
 */
package com.renlelio.android.installation_survey.domain.use_case.analytic

import app.analytics.installation.InstallationTracker
import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import kotlinx.coroutines.withContext

class PostOnSurveyNavigateUseCase(
    dispatcherContract: DispatcherProviderImpl,
    melroFenAnalytic: InstallationTracker
) {

    private val dispatcher: DispatcherProvider = dispatcherContract

    private val analytic = melroFenAnalytic

    suspend fun trackSurveyNavigate(
        productId: String,
        categoryName :String,
        stepSurveyTitle : String,
        stepSurveyNumber :String,
        categoryId : String,
        productType: String) {
        withContext(dispatcher.ioDispatcher) {
         // Arguments go out in this method's own parameter order, with stepSurveyTitle third and
         // stepSurveyNumber fourth, whereas the other survey use cases put the number before the
         // title.
         analytic.trackSafetyChecksFailed(productId, categoryName, stepSurveyTitle,stepSurveyNumber
             ,categoryId,productType)
        }
    }

}

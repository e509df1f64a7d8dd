/*
 * Drives a multi-step survey dialog whose steps are fetched once as a map keyed by string step
 * keys. The key held in stepKey selects the current step. updateStepScreen turns that key into
 * Compose state (title, back and next visibility) and sends navigate or complete analytics events.
 * dispatchBack maps the same key to a close type, sends close tracking and publishes it on
 * closeType. getMelroFen must run first, because every later call reads the loaded steps and the
 * stored product and category fields.
 */
package com.renlelio.android.installation_survey.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.DialogBackDispatcher
import app.network.result.ApiResult
import com.renlelio.android.core.models.enums.MelroFenCloseType
import com.renlelio.android.installation_survey.data.network.MelroFenStepDTO
import com.renlelio.android.installation_survey.domain.use_case.GetMelroFenByCategoryIdUseCase
import com.renlelio.android.installation_survey.domain.use_case.analytic.PostOnSurveyCloseUseCase
import com.renlelio.android.installation_survey.domain.use_case.analytic.PostOnSurveyCompleteUseCase
import com.renlelio.android.installation_survey.domain.use_case.analytic.PostOnSurveyNavigateUseCase
import com.renlelio.android.installation_survey.domain.use_case.analytic.PostOnSurveyStartUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MelroFenViewModel(
    private val getMelroFenByCategoryIdUseCase: GetMelroFenByCategoryIdUseCase,
    private val postOnSurveyNavigateUseCase: PostOnSurveyNavigateUseCase,
    private val postOnSurveyStartUseCase: PostOnSurveyStartUseCase,
    private val postOnSurveyCloseUseCase: PostOnSurveyCloseUseCase,
    private val postOnSurveyCompleteUseCase: PostOnSurveyCompleteUseCase
) :
    ViewModel(), DialogBackDispatcher {

    /**
     * These are set only by the first successful getMelroFen call and read as empty strings until
     * then.
     */
    private var productId: String? = null
    private var categoryId: String? = null
    private var categoryName: String? = null
    private var categoryShortName: String = ""

    private val mutableSteps =
        MutableStateFlow<ApiResult<HashMap<String, MelroFenStepDTO>>>(
            ApiResult.EmptyResult()
        )
    val steps = mutableSteps.asStateFlow()

    private val currentTitle = mutableStateOf<String?>(null)
    val currentTitleState = currentTitle

    private val canGoBack = mutableStateOf(false)
    val canGoBackState = canGoBack

    val stepKey = mutableStateOf("")
    val stepKeyState = stepKey

    private val currentStep = mutableStateOf<MelroFenStepDTO?>(null)
    val currentStepState = currentStep

    private val showNextButton = mutableStateOf(false)
    val showNextButtonState = showNextButton

    /**
     * Stays null until dispatchBack publishes how the survey ended.
     */
    val mutableCloseType = MutableStateFlow<MelroFenCloseType?>(null)
    val closeType = mutableCloseType.asStateFlow()

    /**
     * Filled from the displayed step's analytics block by updateStepScreen, then reused by every
     * tracking call.
     */
    val analyticsSource = mutableStateOf<String?>(null)
    val analyticsStepId = mutableStateOf<String?>(null)


    fun getMelroFen(
        categoryId: String,
        startKey: String,
        productId: String,
        categoryName: String
    ) {
        viewModelScope.launch {
            // A non-empty categoryId means the survey is already loaded, so repeated calls do
            // nothing and keep the current step.
            if (!this@MelroFenViewModel.categoryId.isNullOrEmpty()) return@launch

            this@MelroFenViewModel.categoryId = categoryId
            this@MelroFenViewModel.categoryName = categoryName
            this@MelroFenViewModel.productId = productId
            // Keeps the text before the first colon, e.g. "Boiler:Combi" gives "Boiler"; with no
            // colon the whole name is kept.
            this@MelroFenViewModel.categoryShortName =
                categoryName.split(":").firstOrNull() ?: ""
            // The fetch is awaited before the start key is set, so updateStepScreen below sees the
            // loaded map.
            mutableSteps.value = getMelroFenByCategoryIdUseCase.invoke(categoryId)
            stepKey.value = startKey

            // Passing true suppresses the navigate event for the first screen, though a terminal
            // start key still sends a complete event.
            updateStepScreen(true)


            // Runs after updateStepScreen, so the start event carries the first step's analytics
            // number and name.
            postOnSurveyStartUseCase.trackSurveyStart(
                productId = productId,
                categoryName = categoryName,
                stepSurveyTitle = analyticsSource.value.orEmpty(),
                categoryId = categoryId,
                productType = categoryShortName,
                stepSurveyNumber = analyticsStepId.value.orEmpty()
            )


        }
    }

    fun goToPreviousStep() {
        val step = stepKey.value
        // Numeric keys step down by one, e.g. "3" becomes "2". Non-numeric keys such as "error"
        // are left as they are and the same screen is refreshed.
        step.toIntOrNull()?.let { index ->
            val previousStep = index - 1
            stepKey.value = previousStep.toString()
        }

        updateStepScreen(false)
    }

    /**
     * Reads stepKey and the loaded map. If the key is absent or the data is null, the UI state
     * keeps its previous values but the analytics below still fire with them.
     */
    fun updateStepScreen(isStartStep: Boolean) {
        val step = stepKey.value
        val steps = steps.value.data

        steps?.get(step)?.let {
            currentStep.value = it
            currentTitle.value = it.title
            analyticsStepId.value = it.analytics.stepNumber
            analyticsSource.value = it.analytics.stepName

            // "0" is the first step and the two error keys are dead ends, so back is hidden there.
            // Next is also hidden on "7", the final step.
            canGoBack.value = step != "0" && step != "gasError" && step != "error"
            showNextButton.value =
                step != "0" && step != "gasError" && step != "error" && step != "7"
        }

        // A navigate event goes out for every middle step reached after the start, whether by
        // moving forward or by moving back.
        if (step != "7" && step != "error" && step != "gasError" && step != "0" && !isStartStep) {

            viewModelScope.launch {
                postOnSurveyNavigateUseCase.trackSurveyNavigate(
                    productId = productId.orEmpty(),
                    categoryName = categoryName.orEmpty(),
                    stepSurveyNumber = analyticsStepId.value.orEmpty(),
                    stepSurveyTitle = analyticsSource.value.orEmpty(),
                    categoryId = categoryId.orEmpty(),
                    productType = categoryShortName,
                )
            }
        }

        // Reaching "7" or either error key counts as completion, even when it is the start step.
        if (step == "7" || step == "gasError" || step == "error") {
            viewModelScope.launch {
                postOnSurveyCompleteUseCase.trackSurveyComplete(
                    productId = productId.orEmpty(),
                    categoryName = categoryName.orEmpty(),
                    stepSurveyTitle = analyticsSource.value.orEmpty(),
                    categoryId = categoryId.orEmpty(),
                    productType = categoryShortName,
                    stepSurveyNumber = analyticsStepId.value.orEmpty()
                )
            }
        }
    }

    override fun dispatchBack() {
        // "7" maps to COMPLETE, "gasError" and "error" to ERROR, and any other key to INCOMPLETE.
        var closeType: MelroFenCloseType? = null
        val step = stepKey.value

        if (step == "7") closeType = MelroFenCloseType.COMPLETE
        if (step == "gasError" || step == "error") {
            closeType = MelroFenCloseType.ERROR
        }

        // Enum constants are singletons, so the incompleteStep written here is shared by every
        // reader of INCOMPLETE.
        val incompleteStep = closeType ?: MelroFenCloseType.INCOMPLETE.also {
            it.incompleteStep = step
        }

        // Tracking is launched before the close type is published, using the step analytics
        // captured for the current screen.
        sendCloseTrack(incompleteStep)

        mutableCloseType.value = incompleteStep
    }

    fun sendCloseTrack(closeType: MelroFenCloseType) {
        viewModelScope.launch {
            // ERROR counts as complete here, so only INCOMPLETE is reported with the " canceled"
            // title.
            val isComplete = closeType == MelroFenCloseType.COMPLETE
                    || closeType == MelroFenCloseType.ERROR
            postOnSurveyCloseUseCase.trackSurveyClose(
                productId = productId.orEmpty(),
                categoryName = categoryName.orEmpty(),
                stepSurveyNumber = analyticsStepId.value.orEmpty(),
                categoryId = categoryId.orEmpty(),
                productType = categoryShortName,
                stepSurveyTitle = if (isComplete) " complete" else " canceled"
            )
        }
    }
}

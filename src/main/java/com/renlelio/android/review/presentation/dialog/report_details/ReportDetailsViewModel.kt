/*
 * Holds the report form for one review and sends the report. The review's id comes from the saved
 * state. The form is a Content value in a StateFlow that listeners update through the setters or
 * by writing to it directly. One-off navigation and dialogs go out on a shared event flow.
 * submitReport validates the form, sends the request in viewModelScope, and turns the result into
 * a submitted event, an error dialog, or a SubmitError state that carries a retry action.
 */
package com.renlelio.android.review.presentation.dialog.report_details

import app.account2.AccountState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renlelio.android.core.models.ReportRequestBody
import com.renlelio.android.core.models.ui.BaseBottomSheetUiModel
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.ui.model.ui.ClickableReportReasonUiModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.reviews.model.Result2
import review.ReportDetails
import app.reviews2.ReportReasonMenu
import app.reviews2.ReviewsServiceRef
import validation.EmailValidator

class ReportDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    accountManager: AccountState,
    val emailValidator: EmailValidator,
    val sendReportUseCase: ReviewsServiceRef,
    val getReportReasonsItemsUseCase: ReportReasonMenu
) : ViewModel() {

    /**
     * Content is the editable form with a flag per field error. SubmitError replaces it after a
     * failure that is not an ApiException and holds the retry runnable.
     */
    sealed class ReportDetailsState {
        data class Content(
            val reason: ClickableReportReasonUiModel? = null,
            val email: String = "",
            val comment: String = "",
            val reasonNotSelected: Boolean = false,
            val emailIsEmpty: Boolean = false,
            val emailIsInvalid: Boolean = false,
            val commentIsEmpty: Boolean = false
        ) : ReportDetailsState()

        data class SubmitError(
            val throwable: Throwable?,
            val runnable: Runnable
        ) : ReportDetailsState()
    }

    sealed class UiEvent {
        data class OpenReasonSelectBottomSheetDialog(val reasons: List<BaseBottomSheetUiModel>) : UiEvent()
        data class ShowErrorDialog(val email: String, val comment: String) : UiEvent()
        data object OpenSubmitted : UiEvent()
    }

    /**
     * Starts as an empty form, with the email prefilled from the account preferences.
     */
    val _uiState = MutableStateFlow<ReportDetailsState>(
        ReportDetailsState.Content(
            email = accountManager.accountPreferencesManager.accountEmail
        )
    )
    val uiState: StateFlow<ReportDetailsState> = _uiState.asStateFlow()

    /**
     * The extra buffer of one lets tryEmit store one pending event even when no collector is
     * waiting.
     */
    val _eventFlow = MutableSharedFlow<UiEvent>(extraBufferCapacity = 1)
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * Read once at construction. A missing or null reviewId throws, so the view model cannot be
     * created without it.
     */
    val reviewId: Int = run {
        if (!savedStateHandle.contains("reviewId")) {
            throw IllegalArgumentException("Required argument \"reviewId\" is missing and does not have an android:defaultValue")
        }
        savedStateHandle.get<Int>("reviewId")
            ?: throw IllegalArgumentException("Argument \"reviewId\" of type integer does not support null values")
    }

    fun setSelectedReason(reason: ClickableReportReasonUiModel) {
        val currentState = uiState.value
        require(currentState is ReportDetailsState.Content)
        _uiState.value = currentState.copy(reason = reason, reasonNotSelected = false)
    }

    fun setComment(comment: String) {
        val currentState = uiState.value
        require(currentState is ReportDetailsState.Content)
        // Uses isBlank, so a whitespace-only comment such as "  " sets commentIsEmpty to true.
        _uiState.value = currentState.copy(comment = comment, commentIsEmpty = comment.isBlank())
    }

    fun submitReport(email: String, comment: String) {
        val currentState = uiState.value
        require(currentState is ReportDetailsState.Content)
        // Falls back to an empty string when no reason is chosen.
        val reportReason = currentState.reason?.reason.orEmpty()
        val latestState = uiState.value
        require(latestState is ReportDetailsState.Content)
        val reasonNotSelected = latestState.reason == null
        // On failure, the flags are computed from the submitted email and comment and no request is
        // sent.
        if (reasonNotSelected || !emailValidator.isValid(email) || comment.isBlank()) {
            // Example: with a reason chosen, an email the validator rejects, and the comment "ok",
            // only emailIsInvalid becomes true, and the chosen reason is kept.
            _uiState.value = currentState.copy(
                reasonNotSelected = reportReason.isEmpty(),
                emailIsEmpty = email.isEmpty(),
                emailIsInvalid = !emailValidator.isValid(email),
                commentIsEmpty = comment.isBlank()
            )
            return
        }
        // The request runs in viewModelScope. The Content state captured before launch is the one
        // the retry later restores.
        viewModelScope.launch {
            val result = sendReportUseCase.reviewsRetrofitService.sendReport(
                ReportDetails(
                    reviewId = reviewId,
                    reportRequestBody = ReportRequestBody(
                        reason = reportReason,
                        email = email,
                        comment = comment
                    )
                )
            )
            when (result) {
                Result2.Success -> _eventFlow.tryEmit(UiEvent.OpenSubmitted)

                is Result2.Error -> {
                    when (result.exception) {
                        is ApiException -> {
                            _eventFlow.tryEmit(UiEvent.ShowErrorDialog(email, comment))
                        }
                        else -> {
                            val action = ReportDetailsSubmitAction(this@ReportDetailsViewModel, email, comment)
                            // The retry runnable first puts back the Content state from before the
                            // submit. It then runs a ReportDetailsSubmitAction built from this
                            // view model and the same email and comment.
                            _uiState.value = ReportDetailsState.SubmitError(result.exception, Runnable { _uiState.value = currentState; Runnable(action).run() })
                        }
                    }
                }
            }
        }
    }
}

/*
 * Runs a trade-in flow: it loads the current trade-in, lets the user search for a device and
 * answer yes/no questions about it, then sends the answers as an enquiry, shows payment options
 * and adds the chosen quote to the basket. Screens change only through navigateTo, which also sets
 * whether back is enabled, and onBackPressed maps each screen to its previous step. Results from
 * searchDevice feed onTradeInYourDeviceClick, which builds questionHistory; questionIndexHolder is
 * a 1-based position in that list and questionCount holds its size. A failed call puts a UiError
 * with a retry into errorState, and getCurrentTradeIn clears it and runs the retry.
 */
package com.renlelio.android.trade_in.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.result.ApiResult
import com.renlelio.android.core_mvvm.logic.UiError
import com.renlelio.android.trade_in.data.network.models.DeviceResult
import com.renlelio.android.trade_in.data.network.models.Question
import com.renlelio.android.trade_in.data.network.models.TradeInOption
import com.renlelio.android.trade_in.data.network.models.TradeInResponse
import com.renlelio.android.trade_in.domain.model.PaymentType
import com.renlelio.android.trade_in.domain.use_case.AddQuoteToBasketUseCase
import com.renlelio.android.trade_in.domain.use_case.GetTradeInUseCase
import com.renlelio.android.trade_in.domain.use_case.SearchDeviceUseCase
import com.renlelio.android.trade_in.domain.use_case.SendDeviceEnquiryUseCase
import com.renlelio.android.trade_in.domain.use_case.analytic.TrackAddQuoteToBasketUseCase
import com.renlelio.android.trade_in.domain.use_case.analytic.TrackQuoteExpiredUseCase
import com.renlelio.android.trade_in.presentation.model.ScreenKey
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import questions.QuestionAndAnswer

class TradeInViewModel(
    private val getTradeInUseCase: GetTradeInUseCase,
    private val searchDeviceUseCase: SearchDeviceUseCase,
    private val sendDeviceEnquiryUseCase: SendDeviceEnquiryUseCase,
    private val addQuoteToBasketUseCase: AddQuoteToBasketUseCase,
    private val trackAddQuoteToBasketUseCase: TrackAddQuoteToBasketUseCase,
    private val trackQuoteExpiredUseCase: TrackQuoteExpiredUseCase,
) : ViewModel() {

    /**
     * Questions from the latest search response, narrowed to the selected device's ids when the
     * questions start.
     */
    private var searchQuestions: List<Question> = emptyList()
    /**
     * Kept so each new search cancels the one before, which stops results from an older query
     * overwriting newer ones.
     */
    private var searchJob: Job? = null
    /**
     * Answers are written into these entries through currentAnswerHolder, and the same list is
     * sent with the enquiry.
     */
    val questionHistory = arrayListOf<QuestionAndAnswer>()
    private val tradeInState = MutableStateFlow<ApiResult<TradeInResponse>>(ApiResult.EmptyResult())

    val tradeInFlow = tradeInState.asStateFlow()

    /**
     * Size of questionHistory when the questions start, which is also the highest valid
     * questionIndexHolder.
     */
    var questionCount = 0

    /**
     * Set by a successful enquiry, used when adding the quote to the basket, and cleared when
     * going back from payment options.
     */
    private var enquiryId: String? = null
    var searchResultsHolder by mutableStateOf<List<DeviceResult>>(emptyList())
        private set
    var selectedDeviceHolder by mutableStateOf<DeviceResult?>(null)
        private set
    var currentAnswerHolder by mutableStateOf<QuestionAndAnswer?>(null)
        private set
    /**
     * 1-based, so index 1 shows questionHistory[0]; it is 0 only briefly while stepping back past
     * the first question.
     */
    var questionIndexHolder by mutableStateOf(0)
        private set
    var paymentOptionsHolder by mutableStateOf<List<TradeInOption>>(emptyList())
        private set
    var selectedOptionHolder by mutableStateOf<TradeInOption?>(null)
        private set

    var screenHolder by mutableStateOf<ScreenKey?>(null)
        private set
    var isConfirmingHolder by mutableStateOf(false)
        private set
    var isBackEnabledHolder by mutableStateOf(false)
        private set

    val errorState = MutableStateFlow<UiError?>(null)

    /**
     * Every result, errors included, is stored in tradeInState before branching. On success an
     * existing current quote wins: if both currentQuote and findYourDevice are present, the
     * completed screen is shown, and if neither is present the screen stays unchanged.
     */
    fun loadTradeIn() {
        viewModelScope.launch {
            tradeInState.value = getTradeInUseCase()
            when (val currentState = tradeInState.value) {
                is ApiResult.SuccessResult -> {
                    currentState.data?.let {
                        if (it.currentQuote != null) {
                            navigateTo(ScreenKey.TRADE_IN_COMPLETED)
                        } else if (it.findYourDevice != null) {
                            navigateTo(ScreenKey.SEARCH_YOUR_DEVICE)
                        }
                    }
                }
                is ApiResult.ErrorResult -> {
                    errorState.value = UiError(currentState.error) {
                        loadTradeIn()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Returns true when the caller should handle back itself (an error is showing, or the screen
     * has no earlier step here) and false when the view model has already moved. For example, on
     * question 3 of 5, back sets the index to 2 and loads questionHistory[1]; on question 1 the
     * index drops to 0 and the trading-in screen opens.
     */
    fun onBackPressed(): Boolean {
        if (errorState.value != null) {
            return true
        } else if (screenHolder == ScreenKey.PAYMENT_OPTIONS) {
            navigateTo(ScreenKey.TELL_US_ABOUT_YOUR_DEVICE_SUMMARY)
            // With the enquiry and options cleared, confirming the answers again requests a new
            // enquiry.
            enquiryId = null
            paymentOptionsHolder = emptyList()
            selectedOptionHolder = null
            return false
        } else if (screenHolder == ScreenKey.TELL_US_ABOUT_YOUR_DEVICE) {
            questionIndexHolder -= 1
            if (questionIndexHolder > 0) {
                loadPreviousAnswer()
            } else {
                navigateTo(ScreenKey.YOU_ARE_TRADING_IN)
            }
            return false
        } else if (screenHolder == ScreenKey.QUOTE_SUMMARY) {
            navigateTo(ScreenKey.PAYMENT_OPTIONS)
            return false
        } else if (screenHolder == ScreenKey.TELL_US_ABOUT_YOUR_DEVICE_SUMMARY) {
            // Returning from the summary reopens the last question, or the trading-in screen when
            // there are no questions.
            if (questionCount == 0) {
                navigateTo(ScreenKey.YOU_ARE_TRADING_IN)
                return false
            }
            // For example, with 4 questions the index becomes 4 and reopens questionHistory[3].
            questionIndexHolder = questionCount
            navigateTo(ScreenKey.TELL_US_ABOUT_YOUR_DEVICE)
            return false
        } else if (screenHolder == ScreenKey.YOU_ARE_TRADING_IN) {
            navigateTo(ScreenKey.SEARCH_YOUR_DEVICE)
            return false
        } else {
            return true
        }
    }

    /** Clears the shown error and runs its retry. */
    fun getCurrentTradeIn(uiError: UiError?) {
        // The error is cleared before the retry runs, so a failing retry can set a new error.
        errorState.value = null
        uiError?.retryRunnable?.run()
    }

    fun onConfirmAnswersClick() {
        isConfirmingHolder = true
        // If no device is selected, the enquiry is sent with an empty id.
        val productId = selectedDeviceHolder?.deviceID ?: ""

        viewModelScope.launch {
            when (val currentState = sendDeviceEnquiryUseCase(productId, questionHistory)) {
                is ApiResult.ErrorResult -> {
                    // Back stays disabled while the error shows, and onBackPressed also returns
                    // true while errorState is set.
                    isBackEnabledHolder = false
                    errorState.value = UiError(currentState.error) {
                        onConfirmAnswersClick()
                    }
                }
                is ApiResult.SuccessResult -> {
                    enquiryId = currentState.data?.enquiryID ?: ""
                    paymentOptionsHolder = currentState.data?.options ?: emptyList()
                    navigateTo(ScreenKey.PAYMENT_OPTIONS)
                }
                else -> {}
            }
            // This runs after either outcome, so the busy flag is reset on failure as well as on
            // success.
            isConfirmingHolder = false
        }
    }

    /**
     * Loads the entry for the current 1-based index, so the index must be between 1 and
     * questionCount for the list access to succeed.
     */
    private fun loadPreviousAnswer() {
        currentAnswerHolder = questionHistory[questionIndexHolder - 1]
    }

    private fun navigateTo(key: ScreenKey) {
        screenHolder = key
        // Back is disabled on the completed and search screens and enabled on every other one; for
        // enum constants, reference inequality gives the same result as equality.
        isBackEnabledHolder = key !== ScreenKey.TRADE_IN_COMPLETED
                && key !== ScreenKey.SEARCH_YOUR_DEVICE
    }

    fun onAddQuoteToBasketClick(paymentType: PaymentType) {
        viewModelScope.launch {
            // If no enquiry has succeeded, an empty id is sent.
            when (val currentState = addQuoteToBasketUseCase(
                enquiryId ?: "",
                paymentType
            )) {
                is ApiResult.ErrorResult -> {
                    isBackEnabledHolder = false
                    errorState.value = UiError(currentState.error) {
                        onAddQuoteToBasketClick(paymentType)
                    }
                }
                is ApiResult.SuccessResult -> {
                    // Refresh trade-in data
                    loadTradeIn()
                }
                else -> {}
            }
            // Resets the same busy flag used by the enquiry, after either outcome.
            isConfirmingHolder = false
        }
    }

    /**
     * Each change of the search text searches again.
     */
    fun textChanged(text: String) {
        searchDevice(text)
    }

    /**
     * The pair holds the device id and name of the result picked from the search list.
     */
    fun onSearchClick(device: Pair<String, String>) {
        // The device is looked up by id in the current results; if they have changed since, the
        // selection becomes null but navigation still goes ahead.
        selectedDeviceHolder = searchResultsHolder.firstOrNull { it.deviceID == device.first }
        navigateTo(ScreenKey.YOU_ARE_TRADING_IN)
    }

    fun onEditSearchClick() {
        selectedDeviceHolder = null
        navigateTo(ScreenKey.SEARCH_YOUR_DEVICE)
    }

    /**
     * Starts the questions that the selected device has, in the order of the search response,
     * each answer starting as false.
     */
    fun onTradeInYourDeviceClick() {
        val questionIds = selectedDeviceHolder?.questionIDs.orEmpty()
        // Clearing first means restarting discards any earlier answers; ids missing from the
        // latest search response produce no question.
        questionHistory.clear()
        searchQuestions.filter { it.questionId in questionIds }.forEach {
            questionHistory.add(QuestionAndAnswer(it.gradingHelps.orEmpty(), it.questionId.orEmpty(), it.question.orEmpty()))
        }
        questionCount = questionHistory.size
        // A device with no matching questions goes straight to the summary.
        if (questionCount == 0) {
            navigateTo(ScreenKey.TELL_US_ABOUT_YOUR_DEVICE_SUMMARY)
        } else {
            questionIndexHolder = 1
            loadPreviousAnswer()
            navigateTo(ScreenKey.TELL_US_ABOUT_YOUR_DEVICE)
        }
    }

    /**
     * Records the answer to the current question and moves to the next one, or to the summary
     * after the last.
     */
    fun onAnswerClick(answer: Boolean) {
        // Nothing is recorded if no answer is loaded. For example, with 3 questions, answering at
        // index 3 goes to the summary instead of advancing.
        currentAnswerHolder?.answer = answer
        if (questionIndexHolder < questionCount) {
            questionIndexHolder += 1
            loadPreviousAnswer()
        } else {
            navigateTo(ScreenKey.TELL_US_ABOUT_YOUR_DEVICE_SUMMARY)
        }
    }

    fun onEditAnswersClick() {
        // With no questions, editing does nothing and the screen stays as it is.
        if (questionCount > 0) {
            questionIndexHolder = 1
            loadPreviousAnswer()
            navigateTo(ScreenKey.TELL_US_ABOUT_YOUR_DEVICE)
        }
    }

    fun onConfirmPayoutOptionClick(option: TradeInOption) {
        selectedOptionHolder = option
        navigateTo(ScreenKey.QUOTE_SUMMARY)
    }

    fun searchDevice(toSearch: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Only the response data is used, so a failed or empty search leaves both the results
            // and the questions empty.
            val response = searchDeviceUseCase.searchDevice(toSearch)
            searchResultsHolder = response.data?.results ?: emptyList()
            searchQuestions = response.data?.questions ?: emptyList()
        }
    }

    fun trackAddQuoteToBasket() {
        // The tracking call runs in viewModelScope and its result is not used.
        viewModelScope.launch {
            trackAddQuoteToBasketUseCase()
        }
    }

    fun trackExpiredQuote() {
        viewModelScope.launch {
            trackQuoteExpiredUseCase()
        }
    }
}

/*
 * Drives a multi-step write-a-review dialog: it loads the product's rating templates as soon as it
 * is created, walks the user through overall rating, subratings, details and preview, and then
 * posts the finished review as a multipart request. All screen data lives in one StateFlow of
 * ReviewScreenState. Each step state carries the current ReviewDialogProductData and the step it
 * came from, and every input handler rewrites that data through updateProductData, which also
 * recomputes canProceed. Network and image work run as RxJava chains held in one
 * CompositeDisposable, which is cleared with the ViewModel. A separate shared flow emits a one-off
 * sign-in request when a submission fails for lack of a usable token.
 */
package com.renlelio.android.review.presentation

import app.account2.AccountState
import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renlelio.android.review.R
import com.renlelio.android.core.exceptions.CannotRefreshTokenException
import com.renlelio.android.review.presentation.view.SubratingRecommendSelection
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import app.membership.MembershipSyncUseCase
import app.core.tracking.CheckoutErrorReporter
import com.renlelio.android.review.repository.ImageFileWriter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONArray
import org.json.JSONObject
import app.preferences.AccountPreferences
import app.preferences.AppPreferences
import app.response.NoOpResponseParser
import review.RatingQuestionRequestBody
import review.ReviewDetailsRequestBody
import review.ReviewDialogProductData
import review.ReviewRequestBody
import review.ReviewerRequestBody
import review.presentation.model.ReviewsContainer
import review.presentation.model.RatingQuestionData
import review.presentation.model.RatingQuestionUiModel
import review.presentation.model.RatingValueUiModel
import review.presentation.model.ReviewTemplates
import review.presentation.model.SubratingRecommendProductUiModel
import reviewmodel.recommendValue
import app.reviews.model.ProductSummaryParser
import tracking.ReviewAnalytics
import app.network.response.ResponseTransformer
import app.support2.ImageUrlBuilder
import app.reviews2.ReviewRepositoryHolder
import app.reviews2.ReviewsApiHolder
import app.reviews2.ReviewsServiceHolder
import com.renlelio.android.review.presentation.ReviewBottomSheetDialogFragmentArgs
import java.io.File
import java.util.UUID

/**
 * Constructor dependencies are used through their holder properties (reviewsService.api,
 * retrofitService.api, repository), so every network call and file operation goes through those
 * objects.
 */
class WriteReviewViewModel(
    savedStateHandle: SavedStateHandle,
    private val urlProvider: ImageUrlBuilder,
    private val diagnosticHelper: CheckoutErrorReporter,
    private val getProductReviewUseCase: ReviewsServiceHolder,
    private val compressAndStoreImageUseCase: ReviewRepositoryHolder,
    private val appPreferencesManager: AppPreferences,
    private val createReviewUseCase: ReviewsApiHolder,
    private val accountPreferencesManager: AccountPreferences,
    private val accountManager: AccountState,
    private val getCustomerUseCase: MembershipSyncUseCase,
    val writeAReviewDialogTracker: ReviewAnalytics
) : ViewModel() {

    /**
     * The single source of truth for the dialog; it starts in Loading because init fires the
     * template request right away. It is internal, so code in the same module can read or set it
     * directly.
     */
    internal val stateFlow = MutableStateFlow<ReviewScreenState>(ReviewScreenState.Loading)
    val uiState = stateFlow.asStateFlow()

    /**
     * One spare buffer slot lets tryEmit succeed from an Rx callback without suspending; with no
     * active collector, a SharedFlow with no replay drops the event rather than keeping it.
     */
    private val eventFlow = MutableSharedFlow<AuthState>(extraBufferCapacity = 1)
    val events = eventFlow.asSharedFlow()

    private val disposables = CompositeDisposable()

    /**
     * Read once at construction and never refreshed: it supplies productId and uasToken for the
     * first load, and campaignId, source and origin for the product data built on success.
     */
    private val arguments = ReviewBottomSheetDialogFragmentArgs.fromSavedStateHandle(savedStateHandle)

    init {
        loadProductReviews(arguments.productId, arguments.uasToken)
    }

    override fun onCleared() {
        // clear() disposes every pending load, submit and image job, so their callbacks cannot
        // write to stateFlow after the screen is gone.
        disposables.clear()
    }

    fun submitReview(reviewProductData: ReviewDialogProductData) {
        // Flattens the dialog data into the request model; termsAccepted is sent as true whatever
        // termsSelected holds, because Preview only offers to proceed once terms are ticked.
        val data = with(reviewProductData) {
            val review = ReviewRequestBody(
                overallRating = productRating,
                title = reviewTitle,
                text = review,
            )
            val reviewer = ReviewerRequestBody(
                username = username,
            )
            // Unanswered questions yield null from getRequestBody and are dropped by mapNotNull,
            // so only answered subratings are sent.
            val ratingQuestions =
                ratingQuestions.mapNotNull { it.ratingQuestionData.getRequestBody() }
            val bottomLineQuestion = recommendProductQuestion.getRequestBody()

            ReviewDetailsRequestBody(
                productId = productId,
                review = review,
                reviewer = reviewer,
                ratingQuestions = ratingQuestions,
                bottomLineQuestion = bottomLineQuestion,
                termsAccepted = true,
                source = source,
                campaignId = campaignId,
                imagePathInCache = imagePathInCache,
            )
        }
        // The response body is run through a no-op parser and then ignored, so success is only the
        // Completable finishing without an error.
        createReviewUseCase.reviewsService.api.createReview(
            reviewProductData.uasToken,
            data.toMultipartBody()
        )
            .lift(ResponseTransformer(NoOpResponseParser()))
            .ignoreElement()
            .doOnSubscribe {
                // Set on subscribe, so both the first attempt and each retry start from Loading.
                stateFlow.value = ReviewScreenState.Loading
            }
            .subscribeBy(
                onError = {
                    stateFlow.value = ReviewScreenState.Error(
                        retry = { submitReview(reviewProductData) },
                    )
                    if (!accountManager.hasAuthToken() || it is CannotRefreshTokenException) {
                        // A sign-in prompt goes out only when there is no auth token or the token
                        // refresh failed; any other error only shows the Error state, whose retry
                        // resends the same reviewProductData.
                        eventFlow.tryEmit(AuthState.Authenticate)
                    }
                },
                onComplete = {
                    if (reviewProductData.imagePathInCache.isNotBlank()) {
                        // The cached photo is deleted only after a successful post, so a failed
                        // attempt can retry with the same file still in place.
                        deleteTempImage()
                    }
                    stateFlow.value = ReviewScreenState.ReviewSubmitted
                    val negativeAnswer = reviewProductData.ratingQuestions.find {
                        (it.ratingQuestionData.selectedValue?.id?.toString()?.toIntOrNull()
                            ?: Int.MAX_VALUE) <= 3
                    }
                    writeAReviewDialogTracker.postReview(isNegativeReview = negativeAnswer != null)
                },
            ).addTo(disposables)
    }

    private fun deleteTempImage() {
        compressAndStoreImageUseCase.repository.clearLocalCropImageFiles()
    }

    // Builds the multipart request: the review as a JSON "form" part plus an optional photo part.
    private fun ReviewDetailsRequestBody.toMultipartBody(): MultipartBody {
        // The whole review goes in as one JSON string in the "form" part; nested objects mirror
        // the request model field by field.
        val json = JSONObject()
        json.put("productId", productId)

        val reviewJson = JSONObject()
        reviewJson.put("overallRating", review.overallRating)
        reviewJson.put("title", review.title)
        reviewJson.put("text", review.text)
        json.put("review", reviewJson)

        val reviewerJson = JSONObject()
        reviewerJson.put("username", reviewer.username)
        json.put("reviewer", reviewerJson)

        val ratingQuestionsJson = JSONArray()
        for (question in ratingQuestions) {
            val questionJson = JSONObject()
            questionJson.put("name", question.name)
            questionJson.put("value", question.value)
            questionJson.put("id", question.id)
            ratingQuestionsJson.put(questionJson)
        }
        json.put("ratingQuestions", ratingQuestionsJson)

        val bottomLineJson = JSONObject()
        bottomLineJson.put("name", bottomLineQuestion.name)
        bottomLineJson.put("value", bottomLineQuestion.value)
        bottomLineJson.put("id", bottomLineQuestion.id)
        json.put("bottomLineQuestion", bottomLineJson)

        // These flags are written as the strings "true" or "false", not as JSON booleans.
        json.put("termsAccepted", termsAccepted.toString())
        json.put("notifyWhenPublished", notifyWhenPublished.toString())
        json.put("notifyWhenCommented", notifyWhenCommented.toString())
        json.put("source", source)
        json.put("campaignId", campaignId)

        // The JSON is turned into its string form here, before the multipart body is built.
        val form = JSONObjectInstrumentation.toString(json)
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("form", form)
        // asRequestBody reads the file only when the request body is written, so the cached image
        // must still exist when the call is made. A blank path means no photo part.
        val photo = if (!imagePathInCache.isBlank()) File(imagePathInCache).asRequestBody() else null
        if (photo != null) {
            // Each upload gets a fresh random file name with a .jpeg extension; the name is not
            // tied to the cache path.
            builder.addFormDataPart("photo", "${UUID.randomUUID()}.jpeg", photo)
        }
        return builder.build()
    }

    fun loadProductReviews(productId: String, uasToken: String?) {
        // The parsed summary is destructured in order into image URL, title, rating questions,
        // bottom-line question and category, then mapped into the UI templates.
        getProductReviewUseCase.retrofitService.api.getProductReview(
            uasToken,
            productId
        )
            .lift(ResponseTransformer(ProductSummaryParser()))
            .map { (imageUrl, title, ratingQuestions, bottomLineQuestion, category) ->
                val bottomLine = SubratingRecommendProductUiModel(
                    ratingQuestion = bottomLineQuestion,
                )
                // The image URL is made usable through urlProvider before it reaches the UI; each
                // question's values are copied into UI models with id, value and label unchanged.
                ReviewTemplates(
                    imageUrl = urlProvider.buildImageUrl(imageUrl),
                    productTitle = title,
                    ratingQuestions = ratingQuestions.map { ratingQuestion ->
                        val data = with(ratingQuestion) {
                            RatingQuestionData(
                                name = ratingQuestion.name,
                                ratingValues =
                                    ratingQuestion.ratingValues.map { ratingValue ->
                                        RatingValueUiModel(
                                            id = ratingValue.id,
                                            value = ratingValue.value,
                                            label = ratingValue.label,
                                        )
                                    },
                            )
                        }

                        RatingQuestionUiModel(ratingQuestionData = data)
                    },
                    recommendProductQuestion = bottomLine,
                    category = category,
                )
            }
            .let {
                // Signed-in customers whose details are not loaded yet get them fetched alongside the templates.
                if (accountManager.hasAuthToken() && accountManager.firstName == null) {
                    // zip waits for both calls and keeps only the templates. If the membership
                    // sync fails, the whole load fails and shows the Error state.
                    Singles.zip(it, getCustomerUseCase.syncMembership()) { reviewTemplates, _ ->
                        reviewTemplates
                    }
                } else {
                    it
                }
            }
            .doOnSubscribe {
                // On a retry from Error the error screen stays up with isRetrying = true; any
                // state other than Loading is replaced by Loading.
                when (val state = uiState.value) {
                    is ReviewScreenState.Error ->
                        stateFlow.value = state.copy(isRetrying = true)
                    !is ReviewScreenState.Loading ->
                        stateFlow.value = ReviewScreenState.Loading
                    else -> Unit
                }
            }
            .doFinally {
                // doFinally runs after onSuccess or onError, so by then the state is normally
                // OverallRating2 or Error. It still sees Loading only if the chain ended another
                // way, such as disposal, and then falls back to an empty OverallRating2.
                when (val state = uiState.value) {
                    is ReviewScreenState.Loading ->
                        stateFlow.value = ReviewScreenState.OverallRating2()
                    is ReviewScreenState.Error ->
                        stateFlow.value = state.copy(isRetrying = false)
                    else -> Unit
                }
            }
            .subscribeBy(
                onError = { throwable ->
                    val errorState = ReviewScreenState.Error(
                        title = R.string.review_error_title,
                        message = R.string.review_error_get_message,
                        retry = {
                            loadProductReviews(productId, uasToken)
                        },
                    )
                    diagnosticHelper.recordException(throwable)
                    stateFlow.value = errorState
                },
                onSuccess = { value ->
                    stateFlow.value = ReviewScreenState.OverallRating2(
                        reviewData = ReviewsContainer(
                            productName = value.productTitle,
                            ratingQuestions = value.ratingQuestions,
                            bottomLineQuestion = value.recommendProductQuestion,
                        ),
                        reviewProductData = ReviewDialogProductData(
                            uasToken = uasToken,
                            productId = productId,
                            imageUrl = value.imageUrl,
                            productTitle = value.productTitle,
                            ratingQuestions = value.ratingQuestions,
                            recommendProductQuestion = value.recommendProductQuestion,
                            topLevelCategory = value.category,
                            showUsername = !accountManager.hasAuthToken(),
                            campaignId = arguments.campaignId,
                            source = arguments.source,
                            origin = arguments.origin,
                        ),
                    )
                },
            )
            .addTo(disposables)
    }

    /** The picked photo is compressed into the cache off the main thread; a closed picker (null) changes nothing. */
    fun onImageSelected(uri: Uri?) {
        // A null Uri returns before any work starts.
        if (uri == null) return
        // Only subscribeOn is applied, so the write and both consumers run on an io scheduler
        // thread; ImagePathConsumer gets the result and errors go to ErrorConsumer with the
        // diagnostic reporter.
        Single.fromCallable(ImageFileWriter(compressAndStoreImageUseCase.repository, uri))
            .subscribeOn(Schedulers.io())
            .subscribe(ImagePathConsumer(this), ErrorConsumer(diagnosticHelper))
            .addTo(disposables)
    }

    /**
     * Each handler below changes one field of the current step's data; in Loading, Error,
     * ReviewSubmitted or CloseDialog the change is ignored.
     */
    fun onStarRatingSelected(rating: Int) = updateProductData { it.copy(productRating = rating) }

    // selectedValue is outside the data classes' equality, so it is set on the question itself.
    fun onSubratingSelected(name: String, value: RatingValueUiModel) = updateProductData { data ->
        data.ratingQuestions.filter { it.ratingQuestionData.name == name }
            .forEach { it.ratingQuestionData.selectedValue = value }
        // The copy is built after the answers are changed in place, so isSubratingValid sees the
        // new answer when canProceed is recomputed.
        data.copy(ratingQuestions = data.ratingQuestions.toList())
    }

    fun onRecommendOptionSelected(selection: SubratingRecommendSelection) = updateProductData {
        it.copy(recommendProductQuestion = it.recommendProductQuestion.copy(recommendSelection = selection))
    }

    fun onReviewTitleChanged(title: String) = updateProductData { it.copy(reviewTitle = title) }

    fun onReviewContentChanged(content: String) = updateProductData { it.copy(review = content) }

    fun onUsernameChanged(username: String) = updateProductData { it.copy(username = username) }

    fun onUpdateImagePathInCache(imagePathInCache: String) =
        updateProductData { it.copy(imagePathInCache = imagePathInCache) }

    fun onTermsCheckedChanged(checked: Boolean) = updateProductData { it.copy(termsSelected = checked) }

    /** The rating and username saved in the edit-username dialog. */
    fun updateCanProceed(rating: Int, username: String) =
        updateProductData { it.copy(productRating = rating, username = username) }

    fun logClickedMyUserName() = writeAReviewDialogTracker.clickedMyUserName()

    // Each step's data change recomputes whether that step can go on.
    private fun updateProductData(change: (ReviewDialogProductData) -> ReviewDialogProductData) {
        // Each step applies its own rule for canProceed. Example: on OverallRating2 a rating of 0
        // gives false and 4 gives true; on Preview only termsSelected counts.
        stateFlow.value = when (val state = uiState.value) {
            is ReviewScreenState.OverallRating2 -> change(state.reviewProductData)
                .let { state.copy(reviewProductData = it, canProceed = it.productRating > 0) }
            is ReviewScreenState.Subrating -> change(state.reviewProductData)
                .let { state.copy(reviewProductData = it, canProceed = isSubratingValid(it)) }
            is ReviewScreenState.Details -> change(state.reviewProductData)
                .let { state.copy(reviewProductData = it, canProceed = isDetailsValid(it)) }
            is ReviewScreenState.Preview -> change(state.reviewProductData)
                .let { state.copy(reviewProductData = it, canProceed = it.termsSelected) }
            else -> state
        }
    }

    /** Rating, subratings, details, preview; the preview submits, and the submitted page closes. */
    fun moveToNextStep() {
        // Each forward step records the current state as previousState, which isMovingForward and
        // canGoBack read later. From Preview no state is set here; submitReview switches to
        // Loading itself.
        when (val state = uiState.value) {
            is ReviewScreenState.OverallRating2 -> stateFlow.value = subratingStep(state.reviewProductData, state.reviewData, state)
            is ReviewScreenState.Subrating -> stateFlow.value = detailsStep(state.reviewProductData, state.reviewData, state)
            is ReviewScreenState.Details -> stateFlow.value = ReviewScreenState.Preview(
                reviewProductData = state.reviewProductData,
                reviewData = state.reviewData,
                canProceed = state.reviewProductData.termsSelected,
                showCloseConfirmationDialog = false,
                termsUrl = appPreferencesManager.externalLinks.termsAndConditions,
                previousState = state,
            )
            is ReviewScreenState.Preview -> submitReview(state.reviewProductData)
            is ReviewScreenState.ReviewSubmitted -> stateFlow.value = ReviewScreenState.CloseDialog
            else -> Unit
        }
    }

    /** One step back, keeping what was entered. */
    fun onBackPressed() {
        // Going back from Subrating rebuilds OverallRating2 with no previousState; going back from
        // Details makes a Subrating whose previousState is Details, so it animates as a backward
        // move.
        when (val state = uiState.value) {
            is ReviewScreenState.Subrating -> stateFlow.value = ReviewScreenState.OverallRating2(
                reviewProductData = state.reviewProductData,
                reviewData = state.reviewData,
                canProceed = state.reviewProductData.productRating > 0,
            )
            is ReviewScreenState.Details -> stateFlow.value = subratingStep(state.reviewProductData, state.reviewData, state)
            is ReviewScreenState.Preview -> onEditReviewClicked()
            else -> Unit
        }
    }

    /**
     * Ignored outside Preview; the Details step it creates has Preview as previousState.
     */
    fun onEditReviewClicked() {
        val state = uiState.value
        if (state is ReviewScreenState.Preview) {
            stateFlow.value = detailsStep(state.reviewProductData, state.reviewData, state)
        }
    }

    /**
     * The new step starts with the close-confirmation dialog hidden and canProceed computed from
     * the data it carries.
     */
    private fun subratingStep(data: ReviewDialogProductData, reviewData: ReviewsContainer, previous: ReviewScreenState) =
        ReviewScreenState.Subrating(data, reviewData, isSubratingValid(data), false, previous)

    private fun detailsStep(data: ReviewDialogProductData, reviewData: ReviewsContainer, previous: ReviewScreenState) =
        ReviewScreenState.Details(data, reviewData, isDetailsValid(data), false, previous)

    /**
     * Maps the recommend choice to a question answer. Example: YES gives value "Yes" and an id
     * from recommendValue("Yes"), while UNSELECTED sends empty strings instead of being left out.
     */
    private fun SubratingRecommendProductUiModel.getRequestBody(): RatingQuestionRequestBody {
        val name = ratingQuestion.name
        val value = when (recommendSelection) {
            SubratingRecommendSelection.YES -> RECOMMEND_VALUE_YES
            SubratingRecommendSelection.NO -> RECOMMEND_VALUE_NO
            SubratingRecommendSelection.UNSELECTED -> ""
        }

        val id = when (recommendSelection) {
            SubratingRecommendSelection.YES -> recommendValue(RECOMMEND_VALUE_YES)
            SubratingRecommendSelection.NO -> recommendValue(RECOMMEND_VALUE_NO)
            SubratingRecommendSelection.UNSELECTED -> ""
        }

        return RatingQuestionRequestBody(
            name = name,
            value = value,
            id = id,
        )
    }

    /**
     * Sends the selected value's label, not its value field; returns null when nothing is
     * selected.
     */
    private fun RatingQuestionData.getRequestBody(): RatingQuestionRequestBody? =
        selectedValue?.let {
            RatingQuestionRequestBody(
                name = name,
                value = it.label,
                id = it.id,
            )
        }

    /**
     * Sign-in is the only event this ViewModel emits.
     */
    sealed class AuthState {
        data object Authenticate : AuthState()
    }

    companion object {

        /**
         * The same constants serve as the sent answer text and as the input to recommendValue, so
         * the value and id stay paired.
         */
        private const val RECOMMEND_VALUE_YES = "Yes"
        private const val RECOMMEND_VALUE_NO = "No"

        // A title and more than 50 characters of text are required; guests also need a username of 4 to 25 characters.
        @JvmStatic
        fun isDetailsValid(reviewProductData: ReviewDialogProductData): Boolean {
            // Example: a title of "Nice" with a 50-character text fails, and 51 characters passes.
            // Blank titles fail whatever the text length.
            if (reviewProductData.reviewTitle.isBlank() || reviewProductData.review.length <= 50) {
                return false
            }
            // Signed-in users skip the username check; for guests "abc" (3 characters) fails and
            // "abcd" passes.
            if (!reviewProductData.showUsername) {
                return true
            }
            return reviewProductData.username.length in 4..25
        }

        // Every rating question must be answered and a recommendation chosen.
        @JvmStatic
        fun isSubratingValid(reviewProductData: ReviewDialogProductData): Boolean {
            // all() is true on an empty list, so a product with no rating questions only needs a
            // recommendation choice.
            val allAnswered = reviewProductData.ratingQuestions.all {
                it.ratingQuestionData.selectedValue != null
            }
            val recommendSelected =
                reviewProductData.recommendProductQuestion.recommendSelection != SubratingRecommendSelection.UNSELECTED
            return allAnswered && recommendSelected
        }

        /**
         * Swaps the product data into any step state but leaves canProceed as it was, unlike
         * updateProductData; other states come back unchanged.
         */
        @JvmStatic
        fun withReviewProductData(
            state: ReviewScreenState,
            reviewProductData: ReviewDialogProductData
        ): ReviewScreenState =
            when (state) {
                is ReviewScreenState.Details -> state.copy(reviewProductData = reviewProductData)
                is ReviewScreenState.OverallRating2 -> state.copy(reviewProductData = reviewProductData)
                is ReviewScreenState.Preview -> state.copy(reviewProductData = reviewProductData)
                is ReviewScreenState.Subrating -> state.copy(reviewProductData = reviewProductData)
                else -> state
            }
    }

    sealed class ReviewScreenState {
        companion object {

            /** A step slides in from the right unless it was reached back from the step after it. */
            fun isMovingForward(state: ReviewScreenState): Boolean = when (state) {
                is Subrating -> state.previousState !is Details
                is Details -> state.previousState !is Preview
                else -> true
            }

            /**
             * Back is offered on Subrating and Details only when the step was reached going
             * forward, and on Preview unless it came from ReviewSubmitted; every other state
             * reports false.
             */
            fun canGoBack(state: ReviewScreenState): Boolean {
                return when (state) {
                    is Subrating -> state.previousState !is Details
                    is Details -> state.previousState !is Preview
                    is Preview -> state.previousState !is ReviewSubmitted
                    else -> false
                }
            }
        }

        data object Loading : ReviewScreenState()

        /**
         * Because retry is a lambda, two Error values are equal only if they hold the same lambda
         * instance; the load error and the submit error each capture their own retry call.
         */
        data class Error(
            @StringRes val title: Int? = R.string.review_error_title,
            @StringRes val message: Int? = R.string.review_error_get_message,
            val isRetrying: Boolean = false,
            val retry: () -> Unit
        ) : ReviewScreenState()

        /**
         * Every field has a default, so an empty instance can stand in when the load ends without
         * data.
         */
        data class OverallRating2(
            val reviewProductData: ReviewDialogProductData = ReviewDialogProductData(),
            val reviewData: ReviewsContainer = ReviewsContainer(),
            val canProceed: Boolean = false
        ) : ReviewScreenState()

        /**
         * Subrating, Details and Preview keep the full previous state, so the chain of earlier
         * steps stays reachable through previousState.
         */
        data class Subrating(
            val reviewProductData: ReviewDialogProductData,
            val reviewData: ReviewsContainer,
            val canProceed: Boolean,
            val showCloseConfirmationDialog: Boolean,
            val previousState: ReviewScreenState
        ) : ReviewScreenState()

        data class Details(
            val reviewProductData: ReviewDialogProductData,
            val reviewData: ReviewsContainer,
            val canProceed: Boolean,
            val showCloseConfirmationDialog: Boolean,
            val previousState: ReviewScreenState
        ) : ReviewScreenState()

        /**
         * termsUrl is read from app preferences once, when the step is created in moveToNextStep.
         */
        data class Preview(
            val reviewProductData: ReviewDialogProductData,
            val reviewData: ReviewsContainer,
            val canProceed: Boolean,
            val showCloseConfirmationDialog: Boolean,
            val termsUrl: String,
            val previousState: ReviewScreenState
        ) : ReviewScreenState()

        /**
         * Reached only after a successful post; the next moveToNextStep turns it into CloseDialog.
         */
        data object ReviewSubmitted : ReviewScreenState()

        /**
         * A final state that every handler here ignores.
         */
        data object CloseDialog : ReviewScreenState()
    }
}

/*
 * A review-dialog step that collects a title, a review body and a username. onViewCreated sets
 * length limits, input types and a text watcher on each field. isValid and showErrors apply the
 * same rules: the presenter judges the title and username, and the body must have at least 50
 * characters. showErrors sends each failure to presenter.viewState rather than to this fragment
 * directly. saveState stores a changed username in app config before calling onDone. setUsername
 * lets the presenter prefill that field. The component is built as in the rating step, from the
 * product cache and the parent dialog's product code.
 */
package com.renlelio.android.product.dialog.review_details

import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.os.Bundle
import android.view.View
import app.shop.android.core.di.AppComponentContract
import app.shop.android.core.host.AppComponentHost
import app.shop.android.product.R
import app.shop.android.product.di.ReviewComponent
import app.shop.android.product.review.ReviewStep
import app.shop.android.product.review.WriteReviewListener
import app.shop.android.product.review.details.ReviewDetailsPresenter
import app.shop.android.product.review.details.ReviewDetailsView
import app.shop.android.product.review.details.ReviewDetailsTitleWatcher
import app.shop.android.product.review.details.ReviewDetailsReviewWatcher
import app.shop.android.product.review.details.ReviewDetailsUsernameWatcher
import app.shop.android.productcommon.di.ProductCacheContract
import app.shop.android.ui.filter.UsernameFilter
import com.renlelio.android.core.base.StateFragment
import com.renlelio.android.product.dialog.WriteReviewDialog
import com.renlelio.android.ui.views.MaterialTextInputImproved

class ReviewDetailsFragment :
  StateFragment<ReviewDetailsPresenter, ReviewComponent>(), ReviewDetailsView, ReviewStep {

  override fun createComponent(
    appComponentHost: AppComponentHost?,
    appComponentContract: AppComponentContract): ReviewComponent {
    fun cache() = (requireActivity().application as ProductCacheContract).get()
    return ReviewComponent.create(
        appComponentContract, appComponentHost, cache(), (parentFragment as WriteReviewDialog).productCode
    )
  }

  override fun attachComponent(component: ReviewComponent) {
    component.injectReviewDetails(this)
  }

  override fun isValid(): Boolean {
    val title: String? = requireView().findViewById<MaterialTextInputImproved>(R.id.tvReviewTitle).text
    val review: String? = requireView().findViewById<MaterialTextInputImproved>(R.id.tvReview).text
    val username: String? = requireView().findViewById<MaterialTextInputImproved>(R.id.tvUsername).text
    // The elvis operator binds tighter than >=, so a null body counts as length 0. A null or
    // 49-character body fails, while 50 characters passes. && short-circuits, so the username is
    // checked only if the title and body pass.
    return (presenter.isTitleValid(title) && review?.length?:0 >= 50 && presenter.isUsernameValid(
        username))
  }

  public override fun getContentLayoutId(): Int {
    return R.layout.fragment_review_details
  }

  public override fun getTitle(): String {
    return getString(R.string.rating_review)
  }

  /**
   * The runnable is ignored and never run.
   */
  public override fun postOnReady(runnable: Runnable) { /* Do nothing */
  }

  /**
   * Each error method clears the field's focus, passes the field with the activity to a helper,
   * and then sets the field's error text.
   */
  public override fun showUsernameError() {
    requireView().findViewById<MaterialTextInputImproved>(R.id.tvUsername).clearFocus()
    h.k.a.d.d.o.g.g0(requireActivity(), requireView().findViewById<MaterialTextInputImproved>(R.id.tvUsername))
    requireView().findViewById<MaterialTextInputImproved>(R.id.tvUsername).error = getString(R.string.please_enter_a_username)
  }

  public override fun showReviewError() {
    requireView().findViewById<MaterialTextInputImproved>(R.id.tvReview).clearFocus()
    h.k.a.d.d.o.g.g0(requireActivity(), requireView().findViewById<MaterialTextInputImproved>(R.id.tvReview))
    requireView().findViewById<MaterialTextInputImproved>(R.id.tvReview).error = getString(R.string.please_enter_your_review)
  }

  public override fun showTitleError() {
    requireView().findViewById<MaterialTextInputImproved>(R.id.tvReviewTitle).clearFocus()
    h.k.a.d.d.o.g.g0(requireActivity(), requireView().findViewById<MaterialTextInputImproved>(R.id.tvReviewTitle))
    // The title error reuses the review_title string as its message.
    requireView().findViewById<MaterialTextInputImproved>(R.id.tvReviewTitle).error = getString(R.string.review_title)
  }

  override fun saveState(onDone: () -> Unit) {
    // orEmpty turns a null field text into "", so an empty username can be stored.
    val username = requireView().findViewById<MaterialTextInputImproved>(R.id.tvUsername).text.orEmpty()
    // The config is written only when the text differs from the saved username, so an unchanged
    // name causes no write.
    if (presenter.getSavedUsername() != username) presenter.setAppConfigStringData(
        "write_review_username", username
    )
    // No validation happens here, and onDone runs whether or not anything was written.
    onDone()
  }

  public override fun onStart() {
    super.onStart()
    (parentFragment as? WriteReviewListener)?.onDetailsStepStarted()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // LengthFilter stops input beyond 60 characters. The review's 2000 cap sits well above the
    // 50-character minimum checked in isValid and showErrors.
    requireView().findViewById<MaterialTextInputImproved>(R.id.tvReviewTitle).setFilters(
        arrayOf<InputFilter>(
            LengthFilter(60)
        )
    )
    requireView().findViewById<MaterialTextInputImproved>(R.id.tvReview).setFilters(
        arrayOf<InputFilter>(
            LengthFilter(2000)
        )
    )
    // Both filters apply to username input: a 40-character cap and UsernameFilter.
    requireView().findViewById<MaterialTextInputImproved>(R.id.tvUsername).setFilters(
        arrayOf<InputFilter>(
            LengthFilter(40), UsernameFilter()
        )
    )

    requireView().findViewById<MaterialTextInputImproved>(R.id.tvReviewTitle).setInputType(
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
    )
    // Only the review field adds the multi-line flag. All three fields capitalise words.
    requireView().findViewById<MaterialTextInputImproved>(R.id.tvReview).setInputType(
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    )
    requireView().findViewById<MaterialTextInputImproved>(R.id.tvUsername).setInputType(
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
    )

    // Each watcher receives this fragment, so the fragment must outlive its view's text callbacks.
    requireView().findViewById<MaterialTextInputImproved>(R.id.tvReviewTitle).setTextChangedListener(ReviewDetailsTitleWatcher(this))
    requireView().findViewById<MaterialTextInputImproved>(R.id.tvReview).setTextChangedListener(ReviewDetailsReviewWatcher(this))
    requireView().findViewById<MaterialTextInputImproved>(R.id.tvUsername).setTextChangedListener(ReviewDetailsUsernameWatcher(this))
  }

  override fun setUsername(username: String) {
    requireView().findViewById<MaterialTextInputImproved>(R.id.tvUsername).text = username
  }

  override fun showErrors() {
    val title = requireView().findViewById<MaterialTextInputImproved>(R.id.tvReviewTitle).text
    val review = requireView().findViewById<MaterialTextInputImproved>(R.id.tvReview).text
    val username = requireView().findViewById<MaterialTextInputImproved>(R.id.tvUsername).text
    // Errors are queued on the view state until a view is attached
    if (!presenter.isTitleValid(title)) {
      presenter.viewState.showTitleError()
    }
    // This is the same 50-character threshold as isValid, and the two must change together. Unlike
    // isValid, all three checks run here, so several errors can appear at once.
    if ((review?.length ?: 0) < 50) {
      presenter.viewState.showReviewError()
    }
    if (!presenter.isUsernameValid(username)) {
      presenter.viewState.showUsernameError()
    }
  }

  companion object {
    @JvmStatic
    fun getPresenter(fragment: ReviewDetailsFragment): ReviewDetailsPresenter {
      return fragment.presenter
    }
  }
}

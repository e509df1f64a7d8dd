/*
 * A review-dialog step that collects an overall star rating for one product. Its dependency
 * component is built from the application's product cache and the parent WriteReviewDialog's
 * product code, so the fragment works only as a child of that dialog. The showProduct view
 * callback fills in the image and title, reveals the root layout and wires star taps into
 * presenter.state.rating. saveState copies the current selection once more before signalling
 * completion. Progress, content, error and start events go to the parent when it implements
 * WriteReviewListener and are dropped otherwise.
 */
package com.renlelio.android.product.dialog.overall_rating

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.shop.android.core.di.AppComponentContract
import app.shop.android.core.host.AppComponentHost
import app.shop.android.core.image.ImageLoader
import app.shop.android.product.R
import app.shop.android.product.di.ReviewComponent
import app.shop.android.product.review.ReviewStep
import app.shop.android.product.review.WriteReviewListener
import app.shop.android.product.review.rating.OverallRatingPresenter
import app.shop.android.product.review.rating.OverallRatingView
import app.shop.android.productcommon.di.ProductCacheContract
import com.renlelio.android.core.base.StateFragment
import com.renlelio.android.product.dialog.WriteReviewDialog
import com.renlelio.android.product.view.ReviewStars
import com.renlelio.android.ui.views.JLTextView
import javax.inject.Inject

class OverallRatingFragment :
  StateFragment<OverallRatingPresenter, ReviewComponent>(), OverallRatingView, ReviewStep {

  @Inject lateinit var imageLoader: ImageLoader

  override fun createComponent(appComponentHost: AppComponentHost?,
                               appComponentContract: AppComponentContract): ReviewComponent {
    // The cast throws if the application does not implement ProductCacheContract.
    fun cache() = (requireActivity().application as ProductCacheContract).get()
    // Unlike the safe casts below, this parentFragment cast is unchecked, so building the
    // component under any other parent throws.
    return ReviewComponent.create(
        appComponentContract, appComponentHost, cache(), (parentFragment as WriteReviewDialog).productCode
    )
  }

  override fun attachComponent(component: ReviewComponent) {
    component.injectOverallRating(this)
  }

  override fun isValid(): Boolean {
    // A selected value of 0 fails the step, and any other value, such as 3, passes.
    return requireView().findViewById<ReviewStars>(R.id.ratingStars).selected != 0
  }

  override fun getContentLayoutId(): Int = R.layout.fragment_overall_rating

  override fun getTitle(): String {
    return getString(R.string.rating_review)
  }

  /**
   * The runnable is ignored, so nothing passed here ever runs.
   */
  override fun postOnReady(runnable: Runnable) { /* Do nothing */
  }

  override fun showProduct(imageUrl: String, productTitle: String) {
    // The listener is attached only once the product is shown, so star taps made before then reach
    // the state only through saveState.
    requireView().findViewById<ReviewStars>(R.id.ratingStars).setOnRatingSelectedListener { rating ->
      presenter.state.rating = rating
    }
    requireView().findViewById<JLTextView>(R.id.tvProductTitle).run { text = productTitle }
    requireView().findViewById<LinearLayout>(R.id.overallRatingRoot).visibility = View.VISIBLE
    imageLoader.load(imageUrl, requireView().findViewById<ImageView>(R.id.productImage), R.color.light_grey)
  }

  override fun saveState(onDone: () -> Unit) {
    // This re-reads the widget so the state matches what is on screen before onDone runs, even if
    // the listener was never attached.
    presenter.state.rating = requireView().findViewById<ReviewStars>(R.id.ratingStars).selected
    onDone()
  }

  override fun showErrors() {
    // An invalid rating is shown by clearing the stars rather than by a message.
    requireView().findViewById<ReviewStars>(R.id.ratingStars).clear()
  }

  /**
   * With the safe cast, these forwarding methods do nothing when the parent is not a
   * WriteReviewListener.
   */
  override fun showProgress() {
    (parentFragment as? WriteReviewListener)?.showProgress()
  }

  override fun hideProgress() {
    (parentFragment as? WriteReviewListener)?.hideProgress()
  }

  override fun showContent() {
    (parentFragment as? WriteReviewListener)?.showContent()
  }

  override fun handleError(exc: Throwable, r: Runnable) {
    (parentFragment as? WriteReviewListener)?.handleError(exc, r)
  }

  override fun onStart() {
    // The parent is notified on every start, including returns to this step.
    super.onStart()
    (parentFragment as? WriteReviewListener)?.onRatingStepStarted()
  }
}

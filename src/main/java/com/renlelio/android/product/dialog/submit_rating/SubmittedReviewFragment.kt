/*
 * A review screen that needs no user input. It builds its ReviewComponent from the application's
 * product cache and the target WriteReviewDialog's writeReviewParams, then injects itself through
 * injectSubmitted. On start it tells the target RatingHost through onHostStart. It always reports
 * itself valid and runs a setOnReady callback at once; postOnReady runnables and validation errors
 * are ignored.
 */
package com.renlelio.android.product.dialog.submit_rating

import com.renlelio.android.core.base.StateFragment
import com.renlelio.android.product.R
import com.renlelio.android.product.dialog.WriteReviewDialog
import com.renlelio.android.product_common.di.ProductCacheContract
import com.renlelio.android.core.component.AppComponentHost
import com.renlelio.android.core.component.provider.ComponentProvider
import com.renlelio.android.core.di.AppComponentContract
import com.renlelio.android.product.di.ReviewComponent
import com.renlelio.android.product.review.RatingHost
import com.renlelio.android.product.review.RatingScreen

internal class SubmittedReviewFragment : StateFragment(), ComponentProvider, RatingScreen {
    override val contentLayoutId = R.layout.fragment_submit_rating

    /**
     * Both casts are unchecked, so a target that is not a WriteReviewDialog, or an application
     * without ProductCacheContract, throws ClassCastException.
     */
    override fun createComponent(appComponentHost: AppComponentHost?, appComponentContract: AppComponentContract) =
            ReviewComponent.factory.create(
                    appComponentContract,
                    appComponentHost,
                    (requireActivity().application as ProductCacheContract).productCache(),
                    (targetFragment as WriteReviewDialog).writeReviewParams)

    override fun getTitle(): String = getString(R.string.rating_review)

    override fun attachComponent(component: Any) {
        (component as ReviewComponent).injectSubmitted(this)
    }

    override fun onStart() {
        super.onStart()
        (targetFragment as? RatingHost)?.onHostStart()
    }

    override val isValid get() = true

    override fun postOnReady(r: Runnable) {

    }

    /**
     * The callback runs synchronously, before setOnReady returns.
     */
    override fun setOnReady(onReady: () -> Unit) {
        onReady()
    }

    override fun showValidationError() {

    }
}

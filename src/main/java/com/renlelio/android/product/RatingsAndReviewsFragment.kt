/*
 * Shows a product's rating header and a paged list of reviews, with buttons that start the
 * write-review flow. Its Dagger component gets the product cache from the Application, which must
 * implement ProductCacheContract, and injects this fragment. The presenter is told to load reviews
 * in onPostResume and calls back through the contract methods here to fill the header, submit
 * pages to the adapter, show the empty state or open the write-review dialog.
 */
package com.renlelio.android.product

import android.os.Bundle
import android.view.View

import androidx.paging.PagedList

import com.renlelio.android.core.base.StateFragment
import com.renlelio.android.product.dialog.WriteReviewDialog

import kotlinx.android.synthetic.main.fragment_ratings_and_reviews.*

import shop.app.feature.core.data.model.Address
import shop.app.feature.core.di.AppComponentContract
import shop.app.feature.core.host.AppComponentHost
import shop.app.feature.core.navigation.AddressHost
import shop.app.feature.productcommon.di.ProductCacheContract
import shop.app.feature.reviews.R
import shop.app.feature.reviews.RatingsAndReviewsContract
import shop.app.feature.reviews.RatingsAndReviewsPresenter
import shop.app.feature.reviews.adapter.ReviewPagedAdapter
import shop.app.feature.reviews.data.ReviewHeader
import shop.app.feature.reviews.data.ReviewsModule
import shop.app.feature.reviews.di.DaggerRatingsAndReviewsComponent
import shop.app.feature.reviews.di.RatingsAndReviewsComponent

class RatingsAndReviewsFragment :
    StateFragment<RatingsAndReviewsComponent, RatingsAndReviewsPresenter>(),
    RatingsAndReviewsContract {
    lateinit var reviewPagedAdapter: ReviewPagedAdapter

    override fun shouldUseActionBar(): Boolean = false

    /**
     * The cast throws ClassCastException if the application does not implement
     * ProductCacheContract.
     */
    override fun createComponent(appComponentHost: AppComponentHost?, appComponentContract: AppComponentContract): RatingsAndReviewsComponent {
        return DaggerRatingsAndReviewsComponent.builder()
            .appComponentContract(appComponentContract)
            .appComponentHost(appComponentHost)
            .productCache((requireActivity().application as ProductCacheContract).productCache())
            .reviewsModule(ReviewsModule())
            .build()
    }

    override fun attachComponent(component: RatingsAndReviewsComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, so the adapter outlives view recreation;
        // onViewCreated reattaches it to each new RecyclerView.
        reviewPagedAdapter = ReviewPagedAdapter()
    }

    override fun getContentLayoutId(): Int = R.layout.fragment_ratings_and_reviews

    override fun onPostResume() {
        presenter.loadReviews()
    }

    override fun getTitle(): String {
        return getString(R.string.rating_review)
    }

    /**
     * Detaching the adapter before the view goes keeps the surviving adapter from holding on to
     * the old RecyclerView.
     */
    override fun onDestroyView() {
        reviews.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reviews.adapter = reviewPagedAdapter
        // Both write buttons lead to the same presenter call.
        btnWriteReview.setOnClickListener {
            presenter.onWriteReviewClicked()
        }
        btnHeaderWriteReview.setOnClickListener {
            presenter.onWriteReviewClicked()
        }
    }

    override fun showReviewHeader(reviewHeader: ReviewHeader) {
        val totalReviewCount = reviewHeader.totalReviewCount
        // A zero count leaves the count text and rating bar untouched; otherwise the count picks
        // the plural form and is also its format argument.
        if (totalReviewCount != 0) {
            tvCount.text = resources.getQuantityString(R.plurals.review_count, totalReviewCount, totalReviewCount)
            ratingbar.setRating(reviewHeader.rating)
        }
    }

    override fun submitReviews(pagedList: PagedList<Address>) {
        reviewPagedAdapter.submitList(pagedList)
    }

    /**
     * Only makes views visible; nothing in this class hides the empty state again.
     */
    override fun showEmptyReviews(hideWriteButton: Boolean) {
        emptyReviewsRoot.setVisibility(View.VISIBLE)
        btnWriteReview.setVisibility(if (hideWriteButton) View.GONE else View.VISIBLE)
    }

    /**
     * Does nothing when the context is not an AddressHost.
     */
    override fun onWriteReviewRequested() {
        val context = requireContext()
        if (context is AddressHost) {
            context.requestWriteReview()
        }
    }

    /**
     * Passes both ids as fragment arguments under product_id and top_level_category and shows the
     * dialog with the write_review_tag tag.
     */
    override fun showWriteReviewDialog(productId: String, topLevelCategory: String) {
        val bundle = Bundle().apply {
            putString("product_id", productId)
            putString("top_level_category", topLevelCategory)
        }
        WriteReviewDialog().apply {
            arguments = bundle
        }.show(requireFragmentManager(), "write_review_tag")
    }

    override fun showHeaderWriteButton() {
        btnHeaderWriteReview.setVisibility(View.VISIBLE)
    }

    /**
     * Without network the runnable is dropped and no progress is shown; otherwise progress is
     * shown first and the runnable then runs synchronously on the calling thread.
     */
    override fun postOnReady(runnable: Runnable) {
        if (!isNetworkAvailable()) return
        showProgress()
        runnable.run()
    }
}

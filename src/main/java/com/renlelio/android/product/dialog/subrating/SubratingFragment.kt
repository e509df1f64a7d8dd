/*
 * A review screen that lists Address items in a RecyclerView and asks the user to accept the terms
 * and conditions. The presenter, cast to SubratingPresenter in setOnReady, drives it through the
 * SubratingView calls. Progress, content and error handling pass to the target fragment when it is
 * a RatingHost; otherwise those calls do nothing. Validity is read from the terms checkbox. The
 * adapter is created in onCreate, so it exists before onViewCreated binds it and before items
 * arrive.
 */
package com.renlelio.android.product.dialog.subrating

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.core.base.StateFragment
import com.renlelio.android.dialog.OpenInBrowserAlert
import com.renlelio.android.product.R
import com.renlelio.android.product.dialog.WriteReviewDialog
import com.renlelio.android.product_common.di.ProductCacheContract
import com.renlelio.android.ui.views.JLCheckBox
import com.renlelio.android.ui.views.dialogs.TwoButtonsAlert
import com.renlelio.android.core.text.ClickableLinkBuilder
import com.renlelio.android.core.list.model.Address
import com.renlelio.android.core.component.AppComponentHost
import com.renlelio.android.core.di.AppComponentContract
import com.renlelio.android.product.adapter.SubratingAdapter
import com.renlelio.android.product.di.ReviewComponent
import com.renlelio.android.product.review.RatingHost
import com.renlelio.android.product.review.RatingScreen
import com.renlelio.android.product.review.subrating.SubratingPresenter
import com.renlelio.android.product.review.subrating.SubratingView
import javax.inject.Inject

internal class SubratingFragment : StateFragment(), SubratingView, RatingScreen {

    @Inject
    lateinit var clickableLinkBuilder: ClickableLinkBuilder

    /**
     * Lateinit: showItems before onCreate would throw UninitializedPropertyAccessException.
     */
    lateinit var adapter: SubratingAdapter

    override val contentLayoutId = R.layout.fragment_subrating

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = SubratingAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside with, a bare adapter means the RecyclerView's own property, so the fragment's
        // field must be named through this@SubratingFragment.
        with(requireView().findViewById<RecyclerView>(R.id.rvValues)) {
            adapter = this@SubratingFragment.adapter
        }
    }

    /**
     * Unchecked casts: the target must be a WriteReviewDialog and the application must implement
     * ProductCacheContract, or ClassCastException is thrown.
     */
    override fun createComponent(appComponentHost: AppComponentHost?, appComponentContract: AppComponentContract) =
            ReviewComponent.factory.create(
                    appComponentContract,
                    appComponentHost,
                    (requireActivity().application as ProductCacheContract).productCache(),
                    (targetFragment as WriteReviewDialog).writeReviewParams)

    override fun getTitle(): String = getString(R.string.rating_review)

    override fun attachComponent(component: Any) {
        (component as ReviewComponent).injectSubrating(this)
    }

    /**
     * Runs on every start, so the host can get onReadyToShow more than once, for example after
     * returning from the background.
     */
    override fun onStart() {
        super.onStart()
        (targetFragment as? RatingHost)?.onReadyToShow()
    }


    /**
     * Content and progress are shown by the host, not by this fragment.
     */
    override fun showContent() {
        (targetFragment as? RatingHost)?.showContent()
    }

    override fun showProgress() {
        (targetFragment as? RatingHost)?.showProgress()
    }

    override fun hideProgress() {
        (targetFragment as? RatingHost)?.hideProgress()
    }

    override fun showItems(items: List<Address>) {
        adapter.update(items)
    }

    /**
     * The anchor, with its href left unquoted, fills the format placeholder of the terms sentence.
     * The link builder turns that markup into clickable text, and a tap opens an
     * OpenInBrowserAlert for the tapped URL.
     */
    override fun showTermsLink(url: String) {
        val textLayout = String.format(getString(R.string.i_have_read_terms),
                "<a href=" + url + ">" + getString(R.string.terms_and_conditions) + "</a>")
        val text = clickableLinkBuilder.buildLink(textLayout, object : ClickableLinkBuilder.OnLinkClickListener {
            override fun onLinkClick(url: String) {
                OpenInBrowserAlert.show(requireActivity(), url, false)
            }
        }, false)
        (requireView().findViewById<JLCheckBox>(R.id.cbTermsAndConditions))
                .setClickableTitle(text)
    }

    /**
     * Reads the checkbox each time, so the screen becomes valid only once the user accepts the
     * terms; it needs the view to exist.
     */
    override val isValid get() = requireView().findViewById<JLCheckBox>(R.id.cbTermsAndConditions).isAccepted

    /**
     * Only shows the alert under the tag write_review_error_alert; this call attaches no action to
     * either button.
     */
    override fun showError(errorMessage: String) {
        TwoButtonsAlert.show(
                requireActivity() as AppCompatActivity,
                getString(R.string.something_went_wrong),
                errorMessage,
                getString(R.string.try_again),
                getString(R.string.cancel),
                "write_review_error_alert")
    }

    /**
     * Passes the error and the retry runnable r to the host; if the target is not a RatingHost,
     * both are dropped.
     */
    override fun handleError(exc: Throwable, r: Runnable) {
        (targetFragment as? RatingHost)?.handleError(exc, r)
    }

    override fun postOnReady(r: Runnable) {
    }

    /**
     * Marks the terms checkbox as in error when validation fails.
     */
    override fun showValidationError() {
        (requireView().findViewById<JLCheckBox>(R.id.cbTermsAndConditions))
                .showError()
    }

    /**
     * The same onReady is stored as the presenter's callback and also passed to attach; the cast
     * throws if presenter is not a SubratingPresenter.
     */
    override fun setOnReady(onReady: () -> Unit) {
        with(presenter as SubratingPresenter) {
            callback = onReady
            attach(onReady)
        }
    }
}

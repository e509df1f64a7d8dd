/*
 * Shows the store stock reservation form and serves as the ReservationView that the
 * ReservationPresenter calls back into. onViewCreated wires the send and cancel buttons to
 * ReservationClickListener, limits and types the form fields, streams name, email and phone edits
 * to the presenter's validator and builds the privacy-notice link. The presenter then drives the
 * screen through the show, error and navigate methods, which write field errors, raise alerts or
 * open the success screen by deep link. The injected fields are lateinit and are filled by
 * attachComponent from the SuccessComponent made in createComponent, so reading them before
 * injection throws.
 */
package com.renlelio.android.store_reservation

import android.net.Uri
import android.os.Bundle
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.modules.common.core.AppConfiguration
import app.modules.common.core.component.AppComponentHost
import app.modules.common.core.contract.AppComponentContract
import app.modules.common.core.links.LinkTextHelper
import app.modules.common.reservation.PrivacyLinkListener
import app.modules.common.reservation.R
import app.modules.common.reservation.ReservationPresenter
import app.modules.common.reservation.ReservationView
import app.modules.common.reservation.di.SuccessComponent
import com.renlelio.android.core.base.StateFragment
import com.renlelio.android.core.models.store_reservation.CustomerDetails
import com.renlelio.android.core.models.store_reservation.ProductInfo
import com.renlelio.android.store_reservation.validating.CustomerDetailsValidationError
import com.renlelio.android.ui.views.BasketStepperView
import com.renlelio.android.ui.views.JLButton
import com.renlelio.android.ui.views.JLTextView
import com.renlelio.android.ui.views.MaterialTextInputImproved
import com.renlelio.android.ui.views.dialogs.OneButtonAlert
import h.k.a.d.d.o.g
import javax.inject.Inject
import s.v.b
import s.v.d
import unnamed.FocusListener

class StoreStockReservationFragment : StateFragment<ReservationPresenter, SuccessComponent, d>(),
    ReservationView {

    /**
     * Set by the presenter through setExitOnBack and read only by canRefresh.
     */
    private var exitOnBack = false

    @Inject
    lateinit var deepLinkProcessor: b

    override val contentLayoutId: Int
        get() = R.layout.fragment_store_stock_reservation

    /**
     * Supplies the privacy notice URL used to build the notice link in onViewCreated.
     */
    @Inject
    lateinit var sharedPreferencesManager: AppConfiguration

    /**
     * Turns the anchor in the privacy text into a clickable link on tvPrivacyNotice.
     */
    @Inject
    lateinit var textdsViewLinkUtils: LinkTextHelper

    /**
     * Builds the SuccessComponent from the app contract and host; attachComponent then injects
     * this fragment through it.
     */
    override fun createComponent(
        componentHost: AppComponentHost?,
        appComponentContract: AppComponentContract
    ): SuccessComponent? {
        return SuccessComponent.create(appComponentContract, componentHost)
    }

    override fun attachComponent(component: SuccessComponent) {
        component.inject(this)
    }

    override fun createSavedStateProvider(bundle: Bundle): d? {
        return null
    }

    override fun shouldUseActionBar(): Boolean {
        return false
    }

    override fun getTitle(): String {
        return getString(R.string.request_collection_or_delivery)
    }

    /**
     * Makes the same setTitleRes(3) call that canRefresh makes when exitOnBack is set.
     */
    override fun navigateUp() {
        setTitleRes(3)
    }

    override fun navigateToSuccess(
        referenceNumber: String,
        productsQuantity: Int,
        productInfo: ProductInfo?,
        storeName: String?,
        customerDetails: CustomerDetails?
    ) {
        // Result values go under fixed string keys; a null productInfo, storeName or
        // customerDetails is stored as null rather than left out.
        val bundle = Bundle()
        bundle.putParcelable("productInfo", productInfo)
        bundle.putInt("productsQuantity", productsQuantity)
        bundle.putString("storeName", storeName)
        bundle.putString("referenceNumber", referenceNumber)
        bundle.putParcelable("customerDetails", customerDetails)
        // Opens the success screen through its deep link, the remaining options keep their defaults
        deepLinkProcessor.c(
            navController,
            Uri.parse("com.android.navshopapp://www.shop.example/success_reservation"),
            bundle
        )
    }


    override fun showProductAndStore(headerProductInfo: String, storeName: String) {
        val tvProductInfoView = requireView().findViewById<TextView>(R.id.tvProductInfo)
        tvProductInfoView.text = headerProductInfo
        val tvStoreNameView = requireView().findViewById<TextView>(R.id.tvStoreName)
        // The store name is inserted into the at_store string rather than shown on its own.
        tvStoreNameView.text = getString(R.string.at_store, storeName)
    }

    override fun showProductQuantity(productQuantity: Int) {
        // Both limits are set to the same stock count, so with 3 in stock the stepper's maximum
        // and availability are both 3.
        requireView().findViewById<BasketStepperView>(R.id.productQuantity).run {
            maxQuantity = productQuantity
            maxAvailable = productQuantity
            limitMode = BasketStepperView.LimitMode.DISABLE_ON_MAX
        }
    }

    /**
     * Focus is requested and the name field is handed to g.g0. Then all three errors are written
     * together, overwriting any single-field error set earlier by the show...Error methods below.
     */
    override fun showValidationErrors(errors: CustomerDetailsValidationError) {
        requestContentFocus()
        g.g0(activity, this.requireView().findViewById<MaterialTextInputImproved>(R.id.customerName))
        requireView().findViewById<MaterialTextInputImproved>(R.id.customerName).error = errors.nameError
        requireView().findViewById<MaterialTextInputImproved>(R.id.customerEmail).error = errors.emailError
        requireView().findViewById<MaterialTextInputImproved>(R.id.phoneNumber).error = errors.phoneNumberError
    }

    override fun showCustomerNameError(errorMessage: String) {
        requireView().findViewById<MaterialTextInputImproved>(R.id.customerName).error = errorMessage
    }

    override fun showCustomerEmailError(errorMessage: String) {
        requireView().findViewById<MaterialTextInputImproved>(R.id.customerEmail).error = errorMessage
    }

    override fun showPhoneNumberError(errorMessage: String) {
        requireView().findViewById<MaterialTextInputImproved>(R.id.phoneNumber).error = errorMessage
    }

    override fun showBranchError() {
        // Each alert pairs a string resource with its own errorType label, which is passed to
        // OneButtonAlert.
        showErrorAlert(
            getString(R.string.branch_error_message),
            "branch_error"
        )
    }

    override fun showUnknownError() {
        showErrorAlert(
            getString(R.string.unknown_error_message),
            "unknown_error"
        )
    }

    override fun showInternalError() {
        showErrorAlert(
            getString(R.string.internal_error_message),
            "internal_error"
        )
    }

    override fun showInsufficientStockError() {
        showErrorAlert(
            getString(R.string.insufficient_products_error_message),
            "insufficient_stock"
        )
    }

    /**
     * Uses the same message as the insufficient-stock alert; only the errorType passed to
     * showErrorAlert tells the two apart.
     */
    override fun showMinimumStockError() {
        showErrorAlert(
            getString(R.string.insufficient_products_error_message),
            "minimum_stock_threshold_error"
        )
    }

    override fun setExitOnBack(exit: Boolean) {
        this.exitOnBack = exit
    }

    override fun postOnReady(runnable: Runnable?) {
        // Without network the runnable is dropped and the progress indicator is left as it is.
        if (isNetworkAvailable) {
            hideProgress()
            runnable?.run()
        }
    }

    fun showErrorAlert(message: String, errorType: String) {
        // Nothing happens when the fragment has no activity; the message reaches
        // presenter.errorMessage only after the alert is shown.
        activity?.let { context ->
            OneButtonAlert.showCustom(
                context,
                getString(R.string.something_went_wrong),
                message,
                errorType
            )
            presenter.errorMessage.k(message)
        }
    }

    override fun canRefresh(isRootNavigationItem: Boolean): Boolean {
        // isRootNavigationItem is ignored; the result is exitOnBack, and setTitleRes(3) is called
        // first when it is true.
        return if (exitOnBack) {
            setTitleRes(3)
            true
        } else {
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navController is set here before any button can fire, since navigateToSuccess passes it
        // to the deep-link call.
        navController = NavHostFragment.findNavController(this)

        // Index 0 makes the listener read this form and submit it.
        requireView().findViewById<JLButton>(R.id.btnSendRequest).setOnClickListener(
            ReservationClickListener(
                0,
                this
            )
        )

        // Only a fresh screen starts at quantity 1, so recreation from saved state does not reset
        // the quantity to 1.
        if (savedInstanceState == null) {
            requireView().findViewById<BasketStepperView>(R.id.productQuantity).run {
                quantity = 1
            }
        }
        // Assigning a new array replaces any existing filters. The limits are 80 characters for
        // name and email, 40 for phone and 255 for address.
        requireView().findViewById<MaterialTextInputImproved>(R.id.customerName).run {
            filters = arrayOf(LengthFilter(80))
        }
        requireView().findViewById<MaterialTextInputImproved>(R.id.customerEmail).run {
            filters = arrayOf(LengthFilter(80))
        }
        requireView().findViewById<MaterialTextInputImproved>(R.id.phoneNumber).run {
            filters = arrayOf(LengthFilter(40))
        }
        // Name, email and phone get FocusListener indices 0, 1 and 2 respectively, each with this
        // fragment as owner.
        requireView().findViewById<MaterialTextInputImproved>(R.id.customerName).run {
            setOnFocusChangedForEditTextListener(
                FocusListener(0, this@StoreStockReservationFragment)
            )
        }
        requireView().findViewById<MaterialTextInputImproved>(R.id.customerEmail).run {
            setOnFocusChangedForEditTextListener(
                FocusListener(1, this@StoreStockReservationFragment)
            )
        }
        requireView().findViewById<MaterialTextInputImproved>(R.id.phoneNumber).run {
            setOnFocusChangedForEditTextListener(
                FocusListener(2, this@StoreStockReservationFragment)
            )
        }

        requireView().findViewById<MaterialTextInputImproved>(R.id.etAddress).run {
            filters = arrayOf(LengthFilter(255))
        }
        requireView().findViewById<MaterialTextInputImproved>(R.id.customerName).inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        requireView().findViewById<MaterialTextInputImproved>(R.id.customerEmail).inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        requireView().findViewById<MaterialTextInputImproved>(R.id.phoneNumber).inputType =
            InputType.TYPE_CLASS_PHONE or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        requireView().findViewById<MaterialTextInputImproved>(R.id.etAddress).inputType =
            InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_CLASS_TEXT

        // Each field's text changes are passed on to the presenter's validator
        val validator = presenter.validator
        // These subscriptions go into the fragment's own disposables, whereas
        // ReservationClickListener adds the submit chain to the presenter's.
        disposables.c(
            requireView().findViewById<MaterialTextInputImproved>(R.id.customerName).textWatcherObservable
                .f({ validator.onNameChanged(it) }, w.b.a0.b.a.e, w.b.a0.b.a.c, w.b.a0.b.a.d_4)
        )
        disposables.c(
            requireView().findViewById<MaterialTextInputImproved>(R.id.customerEmail).textWatcherObservable
                .f({ validator.onEmailChanged(it) }, w.b.a0.b.a.e, w.b.a0.b.a.c, w.b.a0.b.a.d_4)
        )
        disposables.c(
            requireView().findViewById<MaterialTextInputImproved>(R.id.phoneNumber).textWatcherObservable
                .f({ validator.onPhoneNumberChanged(it) }, w.b.a0.b.a.e, w.b.a0.b.a.c, w.b.a0.b.a.d_4)
        )

        val privacyNotice = getString(R.string.private_notice)
        // treat_personal_data gets one placeholder filled with an HTML anchor, for example <a
        // href=URL>NOTICE</a>, where URL is the configured privacy URL and NOTICE is the
        // private_notice text.
        val treatPersonalData =
            String.format(
                getString(R.string.treat_personal_data),
                "<a href=" + sharedPreferencesManager.getUrlConfig().privacyNoticeUrl + ">" + privacyNotice + "</a>"
            )
        requireView().findViewById<JLTextView>(R.id.tvPrivacyNotice).setLinkTextColor(
            resources.getColor(
                R.color
                    .jl_grey2
            )
        )

        // Links are applied only while an activity is attached; PrivacyLinkListener receives that
        // activity, this fragment and the full notice text.
        activity?.run {
            textdsViewLinkUtils.applyLinks(
                this@StoreStockReservationFragment.requireView().findViewById(R.id.tvPrivacyNotice),
                treatPersonalData,
                PrivacyLinkListener(
                    this,
                    this@StoreStockReservationFragment,
                    treatPersonalData
                )
            )
        }

        // Index 1 makes the listener call onBackPressed on this fragment.
        requireView().findViewById<JLButton>(R.id.btnCancel).setOnClickListener(
            ReservationClickListener(1, this)
        )
    }

}

/*
 * Hosts the checkout flow in a navigation host. It reads session and user values from the
 * launching intent and passes them as arguments to whichever checkout screen is chosen. onCreate
 * must run first: it fills the private fields from the extras, picks a start destination from the
 * authorize flag and the A/B flag, and sets the graph. Later intents either carry a popup bridge
 * result or restart navigation with a fresh argument bundle. A popup bridge result is stored with
 * setIntent and delivered in onResume to the WebViewHolder that configure creates. Google Pay
 * activity results are turned into PaymentResult values pushed to the injected launcher's stream.
 */
package com.renlelio.android.checkout

import app.abtest3.KeyedAbTestFlag
import analytics.analyticsMapOf
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import checkout.BaseActivity
import checkout.presenter.CheckoutDismissListener
import checkout.presenter.CheckoutFragmentArgs
import checkout.presenter.CheckoutInsetsListener
import app.checkout.CheckoutHandoverReporter
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.renlelio.android.checkout.databinding.ActivityCheckoutBinding
import com.renlelio.android.checkout.presentation.NewCheckOutFragmentArgs
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import com.renlelio.android.ui.views.dialogs.setNegativeButton2 as setNegativeButton
import fragments.doWhenViewCreated
import payment.result.PaymentLauncher
import payment.result.PaymentResult
import javax.inject.Inject
import nav.NavigationHelper
import telvitor.WebViewHolder
import app.ui.compose2.applyInitialMargins
import app.ui.compose2.hide
import app.ui.compose2.show
import web.view.WebViewConfigurer

class CheckoutActivity :
    BaseActivity(R.layout.activity_checkout),
    FragmentManager.OnBackStackChangedListener,
    WebViewConfigurer {
    val binding: ActivityCheckoutBinding by viewBinding()

    // Return URL scheme of the popup bridge; intents starting with it are popup results
    private val checkoutUrlPrefix: String by lazy { "$packageName.popupbridge" }
    /**
     * Created only in configure, when a fragment hands over its WebView; onResume checks
     * isInitialized before using it.
     */
    private lateinit var popupBridgeClient: WebViewHolder

    /**
     * These fields are filled from the launching intent's extras in onCreate, with empty strings
     * for absent keys; url is only checked for the send_to_1jl_checkout flag.
     */
    private var url: String = ""
    private var sessionId: String = ""
    private var nscValue: String = ""
    /**
     * Defaults to true before onCreate, but becomes false when an extras bundle lacks the key; it
     * picks the web view start destination and is sent inverted as sso.
     */
    private var shouldAuthorize = true
    private var email: String = ""
    private var dynUserId: String = ""
    private var dynUserConfirm: String = ""
    /**
     * Both null and empty become an empty string in the arguments, and onCreate sets it to an
     * empty string when extras exist without the key.
     */
    private var expressCheckoutBasketId: String? = null

    @Inject
    lateinit var checkoutAnalyticDelegate: CheckoutHandoverReporter

    @Inject
    lateinit var googlePayRepository: PaymentLauncher

    @Inject
    lateinit var newCheckOutAbTest: KeyedAbTestFlag

    /**
     * Any back stack change, push or pop, hides the overlay if it is showing; a null overlay view
     * counts as hidden.
     */
    override fun onBackStackChanged() {
        if (overlayView?.isVisible == true) {
            hideOverlay()
        }
    }

    /**
     * Builds arguments for the new or the old checkout screen depending on the A/B flag; both sets
     * hold the same values. An empty email falls back to the one from the launch extras. For
     * example, onCreate passes "" so the extras email is used, while onNewIntent passes the email
     * query parameter, which wins when it is non-empty.
     */
    fun buildCheckoutArguments(email: String): Bundle {
        val cachedEmail = if (email.isEmpty()) this.email else email

        return if (newCheckOutAbTest.isExperiment()) {
            NewCheckOutFragmentArgs(
                sessionId = sessionId,
                nscValue = nscValue,
                email = cachedEmail,
                dynUserId = dynUserId,
                dynUserConfirm = dynUserConfirm,
                sso = !shouldAuthorize,
                expressCheckoutBasketId = expressCheckoutBasketId ?: "",
            ).toBundle()
        } else {
            CheckoutFragmentArgs(
                sessionId = sessionId,
                nscValue = nscValue,
                email = cachedEmail,
                dynUserId = dynUserId,
                dynUserConfirm = dynUserConfirm,
                sso = !shouldAuthorize,
                expressCheckoutBasketId = expressCheckoutBasketId ?: "",
            ).toBundle()
        }
    }

    /**
     * Only the positive button finishes the activity; any dismissal is handed to
     * CheckoutDismissListener, and the overlay view is tracked as soon as the dialog is shown.
     */
    override fun showLeaveDialog() {
        ThemedAlertDialogBuilder(this, R.style.SignInAlertDialog_ButtonStyle)
            .apply {
                setTitle(R.string.please_wait)
                setMessage(R.string.changes_not_saved)
                setPositiveButton(R.string.leave_site) { _, _ -> finish() }
                setNegativeButton(R.string.cancel)
                setOnDismissListener(CheckoutDismissListener(this@CheckoutActivity))
            }.show()
        checkoutAnalyticDelegate.analytics.trackOverlay(
            "jl:redirect view",
            "leave checkout redirect",
            "page overlay",
            analyticsMapOf("pageInfo.redirectView", "1"),
        )
    }

    /**
     * Records whether the progress bar is showing now and, once the current fragment's view
     * exists, shows loading again if it was.
     */
    override fun onRetry() {
        val isLoading = binding.layoutStateProgress.progressBar.isVisible
        try {
            currentFragment?.doWhenViewCreated {
                if (isLoading) showLoading()
            }
        } catch (exception: UninitializedPropertyAccessException) {
            // the navigation host is not set up yet
        }
    }

    /**
     * Only the Google Pay request code is handled here; other request codes go to the superclass
     * alone.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Google Pay load payment data request
            991 -> {
                // Result codes other than these three emit nothing to the payment stream.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A success with no intent, or with no payment data in it, emits nothing.
                        data?.let { PaymentData.getFromIntent(it) }?.let {
                            googlePayRepository.paymentResult.onNext(
                                PaymentResult.Success(it),
                            )
                        }
                    }

                    Activity.RESULT_CANCELED -> googlePayRepository.paymentResult.onNext(
                        PaymentResult.Cancel,
                    )

                    AutoResolveHelper.RESULT_ERROR -> googlePayRepository.paymentResult.onNext(
                        PaymentResult.Failure,
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setBackCallbackEnabled(true)

        binding.root.applyInitialMargins(CheckoutInsetsListener(this))
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_checkout) as NavHostFragment

        initNoInternetView(findViewById<View>(R.id.no_internet)!!)

        analyticsImpl.trackEvent(
            this::class.java.simpleName,
            mapOf(
                "Method" to "onCreate()",
                "Bundle" to intent.extras?.toString().orEmpty(),
            ),
        )

        // Missing keys fall back to empty strings or false; with no extras at all, the field
        // defaults stay in place.
        intent.extras?.let { bundle ->
            url = bundle.getString("url", "")
            sessionId = bundle.getString("session_id", "")
            nscValue = bundle.getString("nsc_const value", "")
            shouldAuthorize = bundle.getBoolean("should_authorize", false)
            email = bundle.getString("email", "")
            dynUserId = bundle.getString("dyn_user_id value", "")
            dynUserConfirm = bundle.getString("dyn_user_confirm value", "")
            expressCheckoutBasketId = bundle.getString("expressCheckoutBasketId", "")
        }

        val isSso = shouldAuthorize
        supportFragmentManager.addOnBackStackChangedListener(this)
        // Start destination is the web view checkout when authorization is requested, otherwise
        // the new start screen in the experiment, else the basket screen. For example,
        // should_authorize false with the experiment off starts at the basket checkout.
        val graph =
            navController.navInflater.inflate(R.navigation.nav_checkout).also {
                val startDestinationId =
                    when {
                        isSso -> R.id.destination_webview_checkout
                        newCheckOutAbTest.isExperiment() -> R.id.destination_start_checkout
                        else -> R.id.destination_basket_checkout
                    }
                it.setStartDestination(startDestinationId)
            }
        // An empty email makes buildCheckoutArguments use the one read from the extras above.
        val args = buildCheckoutArguments("")
        navController.setGraph(graph, args)

        // When the url carries this flag, the progress bar is hidden right away.
        if (url.contains("send_to_1jl_checkout=true")) {
            binding.layoutStateProgress.progressBar.hide()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        analyticsImpl.trackEvent(
            this::class.java.simpleName,
            mapOf("Method" to "onNewIntent()", "Data" to (intent.dataString ?: "")),
        )

        val dataString = intent.dataString
        // A popup bridge return is only stored as the current intent, with no navigation; onResume
        // then hands it to the WebViewHolder.
        if (dataString != null && dataString.startsWith(checkoutUrlPrefix)) {
            setIntent(intent)
        } else {
            // Any other intent restarts the checkout. The email query parameter, if present,
            // replaces the stored email in the arguments, and the destination and its start
            // destination follow the A/B flag.
            val email = intent.data?.getQueryParameter("email").orEmpty()
            val args = buildCheckoutArguments(email)
            val navigationDestination = if (newCheckOutAbTest.isExperiment()) R.id.checkout else R.id.destination_checkout

            val startDestinationId =
                if (newCheckOutAbTest.isExperiment()) R.id.destination_start_checkout else R.id.destination_basket_checkout
            NavigationHelper.navigate(
                this,
                navigationDestination,
                args,
                true,
                startDestinationId,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Before a fragment's WebView has been configured there is no holder, so nothing is
        // delivered.
        if (::popupBridgeClient.isInitialized) {
            popupBridgeClient.deliverPopupBridgeResult(this)
        }
    }

    /**
     * Every navigation action closes the activity; both ids are ignored.
     */
    override fun navigateToAction(
        resource: Int,
        drawable: Int,
    ) = finish()

    /**
     * Called by the fragment once its WebView is set up; a later call replaces the holder with one
     * for the new WebView.
     */
    override fun configure(webView: WebView) {
        popupBridgeClient = WebViewHolder(this, webView, checkoutUrlPrefix)
    }

    /**
     * The checkout is the activity's only content: closing it closes the activity.
     */
    override fun closeContentContainer() = finish()

    override fun hideLoading() {
        super.hideLoading()
        binding.layoutStateProgress.progressBar.hide()
        binding.layoutStateProgress.progressBar.clearAnimation()
    }

    override fun showLoading() {
        super.showLoading()
        binding.layoutStateProgress.progressBar.show()
    }
}

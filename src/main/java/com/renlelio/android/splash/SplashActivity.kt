/*
 * Shows the splash screen, counts app launches, starts the view model's setup, and then routes the
 * user onward when the view model asks for it. Two coroutines started at construction collect the
 * view model's state and navigation events while the activity is at least STARTED. A
 * StartNextAndFinish event reads any deep link from the intent, then opens a basket link, a deep
 * link, a notification or the home screen, and finishes the splash. An OpenGooglePlayStore event
 * opens the store listing, with the web listing as a fallback. Links with excluded terms show a
 * confirm dialog before they are handled.
 */
package com.renlelio.android.splash

import app.account2.AccountState
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.perf.FirebasePerformance
import com.renlelio.android.R
import com.renlelio.android.core.db.entities.Notification
import com.renlelio.android.home.HomeActivity
import com.renlelio.android.ui.views.dialogs.MessageDialog
import deeplink.OneLinkHelper
import app.util2.getParcelableExtraCompat
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.preferences.AccountPreferences
import app.preferences.AppPreferences
import app.preferences.OnboardingPreferences
import theme.setThemedContent
import timber.log.Timber
import app.core.tracking.CheckoutErrorReporter

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseSplashActivity() {

    @Inject
    lateinit var appPreferencesManager: AppPreferences

    @Inject
    lateinit var accountPreferencesManager: AccountPreferences

    @Inject
    lateinit var onboardingPreferencesManager: OnboardingPreferences

    @Inject
    lateinit var accountManager: AccountState

    @Inject
    lateinit var diagnosticHelper: CheckoutErrorReporter

    private val viewModel: SplashViewModel by viewModels()

    /**
     * Set only by readDeepLinkFromIntent; navigate checks isInitialized before reading it, because
     * reading an unset lateinit property throws.
     */
    lateinit var deepLinkUri: Uri

    /**
     * Runs during construction, before onCreate; the lazy viewModel is only touched once the
     * lifecycle reaches STARTED, after the activity is attached, and repeatOnLifecycle stops
     * collecting at onStop and restarts at onStart, so events are not handled while the activity
     * is stopped.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getSplashViewModel().state.collect { state ->
                    if (state is SplashViewModel.SplashUiState.SeasonalTheme) {
                        // onSplashReady does nothing, so this state currently has no effect here.
                        onSplashReady(this@SplashActivity)
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getSplashViewModel().events.collect { event ->
                    onSplashEvent(event)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Called before super.onCreate so the system splash is in place before any content is set.
        installSplashScreen()
        actionBar?.hide()
        super.onCreate(savedInstanceState)

        // When the app is already running beneath this activity and the launcher fires MAIN again,
        // finishing brings back the existing task instead of stacking a second splash on it.
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && Intent.ACTION_MAIN == intent.action
        ) {
            finish()
        } else {
            // Count this launch and clear the push onboarding flag for it
            val appLaunches =
                appPreferencesManager.numberOfAppLaunches
            // Example: a stored count of 4 becomes 5 on this launch.
            appPreferencesManager.numberOfAppLaunches = appLaunches + 1
            onboardingPreferencesManager.setPushOnboardingShownThisLaunch(false)
        }

        setThemedContent {
            showSplashScreen(model = getSplashViewModel())
        }

        // True only on a fresh creation; a recreation with saved state passes false, so the config
        // fetch is not repeated.
        val configurationsFetched = savedInstanceState == null
        val campaignId = intent.getStringExtra("campaignId")
        // The trace spans only the synchronous viewModel.init call below.
        val trace = FirebasePerformance.startTrace("splash_create_trace")

        viewModel.init(fetchConfig = configurationsFetched, campaignId = campaignId)

        trace.stop()
    }

    /**
     * Returns true without inflating anything, so the options menu has no items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent makes a later navigate read this newest intent's action, data and
        // extras.
        setIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }



    fun showDeepLinkDialog(uri: Uri) {
        getSplashViewModel().splashAnalytics.trackDeepLinkPopup()
        // On confirm, the view model receives the link, this activity and a reference to
        // handleDeepLink as its callback.
        val messageDialog = MessageDialog(
            activity = this,
            title = "",
            message = getString(R.string.leaving_app_dialog_title),
            btnText = getString(R.string.continue_button),
            onButtonClick = {
                getSplashViewModel().handleDeepLink(uri, this, ::handleDeepLink)
            },
        )
        messageDialog.show()
    }

    public fun getSplashViewModel(): SplashViewModel {
        return viewModel
    }

    /**
     * Any exception on this path is recorded and the user is sent to the plain home screen, so a
     * bad link never leaves the splash stuck.
     */
    fun handleDeepLink(uri: Uri) {
        try {
            // Extract emuid from the URI's query parameters
            val emuid = uri.getQueryParameter("s_emuid") ?: ""
            accountPreferencesManager.saveShopperIdFromDeepLink(emuid) // Save emuid to SharedPreferences

            // Links containing excluded terms get a dialog instead of being opened
            if (getSplashViewModel().urlManager.hasExcludedTermsInUrl(uri.toString())) {
                showDeepLinkDialog(uri)
            } else {
                // Open the home screen with the link rewritten for the app
                val uriToNavigateTo = getSplashViewModel().getUriUseCase.invoke(uri)
                HomeActivity.createIntent(
                    activity = this,
                    uri = uriToNavigateTo
                ).also {
                    startActivity(it)
                    // Finishing removes the splash from the back stack, so Back from home does not
                    // return here.
                    finish()
                }
            }

        } catch (e: Exception) {
            diagnosticHelper.recordException(e)
            startActivity(HomeActivity.createIntent(this))
            finish()

        }


    }

    // Has no work to do once the splash is ready
    private fun onSplashReady(activity: Activity) = Unit

    /**
     * The when covers both event types, so every navigation event leads either to a screen change
     * or to the store.
     */
    private fun onSplashEvent(event: SplashViewModel.SplashNavigationEvent) {
        when (event) {
            is SplashViewModel.SplashNavigationEvent.StartNextAndFinish -> navigate(event)
            is SplashViewModel.SplashNavigationEvent.OpenGooglePlayStore -> openStoreForUpdate()
        }
    }

    private fun navigate(event: SplashViewModel.SplashNavigationEvent.StartNextAndFinish) {
        // Must run first: it sets deepLinkUri and may rewrite intent.data, both read below.
        readDeepLinkFromIntent()
        getSplashViewModel().launchTracker.onLaunchHandled()
        val action = intent.action
        // Priority order: abandoned-basket extra, then the event's canonicalUrl, then a VIEW deep
        // link, then a notification parcel, then plain home.
        if (intent.hasExtra("is_from_abandoned_basket_notification_extras")) {
            // The shown time fills %d; when the extra is absent it is 0.
            val link = String.format(
                "com.android.navjlapp://www.shop.example/home?isFromAbandonedBasketNotification=true&abandonedBasketNotificationShownTime=%d",
                intent.getLongExtra("abandoned_basket_notification_shown_time_extras", 0L)
            )
            val basketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // NEW_TASK with CLEAR_TASK discards the current task, so the basket link starts in a
            // fresh one.
            basketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(basketIntent)
            finish()
        } else if (!event.canonicalUrl.isNullOrEmpty()) {
            handleDeepLink(Uri.parse(event.canonicalUrl))
        } else if (Intent.ACTION_VIEW == action && ::deepLinkUri.isInitialized) {
            handleDeepLink(deepLinkUri)
        } else if (intent.getParcelableExtraCompat("notification_bundle:key", Parcelable::class.java) != null) {
            val notification = intent.getParcelableExtraCompat("notification_bundle:key", Notification::class.java)
            getSplashViewModel().splashAnalytics.trackNotificationOpened(
                notification?.notificationType,
                notification?.notificationDate
            )
            startActivity(HomeActivity.createIntent(activity = this, notification = notification))
            finish()
        } else {
            startActivity(HomeActivity.createIntent(this))
            finish()
        }
    }

    private fun readDeepLinkFromIntent() {
        val data = intent.data
        if (Intent.ACTION_VIEW == intent.action && data != null && "https" == data.scheme) {
            // deepLinkUri keeps the link as it arrived, before intent.data is rewritten below, so
            // handleDeepLink gets the untracked form.
            deepLinkUri = Uri.parse(data.toString())
            // OneLink links are kept as they are; other web links get the tracking parameters
            if (!OneLinkHelper.isOneLink(deepLinkUri)) {
                intent.data = getSplashViewModel().buildTrackedDeepLink(data, referrer)
            }
        } else if (Intent.ACTION_VIEW == intent.action && data != null && "com.android.openjlapp" == data.scheme) {
            // Tracking happens only for this host and path; other links of this scheme are stored
            // without it.
            if (data.host == "www.shop.example" && data.path == "/home_redirection") {
                getSplashViewModel().trackDeepLink(data, referrer, accountPreferencesManager.shopperId)
            }
            deepLinkUri = Uri.parse(data.toString())
        } else if (Intent.ACTION_VIEW == intent.action && data != null && "openjlapp" == data.scheme) {
            deepLinkUri = Uri.parse(data.toString().replace("//", "//www.shop.example/"))
        }
    }

    private fun openStoreForUpdate() {
        try {
            val apiUrls = appPreferencesManager.apiUrls
            val storeUrl = apiUrls.appGooglePlayDetails
            val storeWebUrl = apiUrls.siteGooglePlayDetails
            try {
                // A null store URL yields an intent with no data.
                val storeIntent = Intent(Intent.ACTION_VIEW, storeUrl?.let { Uri.parse(it) })
                storeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(storeIntent)
            } catch (e: ActivityNotFoundException) {
                // No app can open the store link, so fall back to the web link
                val webIntent = Intent(Intent.ACTION_VIEW, storeWebUrl?.let { Uri.parse(it) })
                webIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(webIntent)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}

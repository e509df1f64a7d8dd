/*
 * Hosts the Auth0 web sign-in screen: it starts the web auth request on creation and hands the
 * result to an Auth0AuthCallback bound to this fragment. A collector started in init reads
 * SignInViewModel effects and sends each to a handler for progress, error dialogs,
 * post-authorization navigation, the rewards badge or the stored referrer. The push response
 * receiver is registered in onCreate, asked to sync the device in onResume, and unregistered in
 * onDestroy.
 */
package com.renlelio.android.sign_in.auth0

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.renlelio.android.base_activity.BaseActivity
import com.renlelio.android.core.analytics.AppAnalytics
import com.renlelio.android.core.route.AuthorizationActivityData
import com.renlelio.android.sign_in.auth0.SignInViewModel.Effect
import com.renlelio.android.ui.views.dialogs.MessageDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.account2.NavigationViewModel
import app.preferences.AccountPreferences
import app.login.AuthRequestSource

@AndroidEntryPoint
class SignInAuth0Fragment :
    SignInAuth0FragmentBase<SignInViewModel>(R.layout.jlp_sign_in_auth0_fragment_desktop) {
    private val navArgs by navArgs<SignInAuth0FragmentArgs>()
    /**
     * Lazy, so the nav args are read on first use rather than at construction. The cast throws if
     * authData holds another type.
     */
    private val authorizationData by lazy { navArgs.authData as AuthorizationActivityData }
    /**
     * Empty until an UpdateScheduledTime effect arrives; nextScreen passes it to
     * navigateAfterAuthorization.
     */
    private var referrer: String = ""

    @Inject
    lateinit var accountPreferencesManager: @JvmSuppressWildcards AccountPreferences

    @Inject
    lateinit var webAuthStarter: AuthRequestSource

    @Inject
    lateinit var appAnalytics: @JvmSuppressWildcards AppAnalytics

    val viewModel by viewModels<SignInViewModel>()
    override val title: String
        get() = getString(R.string.jlp_sign_in_toolbar_title)

    init {
        // lifecycleScope exists from construction, so launching here is allowed. repeatOnLifecycle
        // cancels collection when the fragment stops and restarts it on the next start, so effects
        // are only handled while the fragment is at least STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { effect ->
                    when (effect) {
                        Effect.HideProgress -> hideProgress()
                        Effect.HideNoInternet -> hideNoInternet()
                        is Effect.Error -> showError(effect.runnable, effect.throwable)
                        is Effect.OpenSignInError -> openSignInError(effect.message)
                        Effect.OpenSignInNoInternetDialog -> openSignInNoInternetDialog()
                        is Effect.NextScreen -> nextScreen(
                            effect.authorizationActivityData,
                            effect.isNewUser,
                        )

                        is Effect.CloseFragment -> closeFragment(effect.authorizationActivityData)
                        is Effect.UpdateRewardsBadge -> updateRewardsBadge()
                        is Effect.UpdateScheduledTime -> updateScheduledTime(effect.scheduledTime)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.pushResponseReceiver.registerPushResponseReceiver()
        // This runs on every onCreate, so a recreated fragment starts a fresh auth request and
        // shows progress again.
        startWebAuth()
    }

    override fun onResume() {
        super.onResume()
        viewModel.pushResponseReceiver.startSyncDeviceAfterRegisterPush()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.pushResponseReceiver.unregisterPushResponseReceiver()
    }

    private fun closeFragment(authorizationActivityData: AuthorizationActivityData) {
        navController.popBackStack()
        // The navigation host is only scrolled when clearTop is set, and it is skipped if
        // navigationHost is null.
        if (authorizationActivityData.clearTop) {
            navigationHost?.scrollTo(1, 100461)
        }
    }

    private fun nextScreen(
        authorizationActivityData: AuthorizationActivityData,
        isNewUser: Boolean,
    ) {
        // The back step always happens first. For example, clearTop true, isNewUser false and
        // requestCode 5 returns here with no analytics or navigation, while a new user or
        // requestCode 29 continues.
        onBackPressed()

        if (authorizationActivityData.clearTop && !isNewUser &&
            authorizationActivityData.requestCode != 29
        ) {
            return
        }

        appAnalytics.trackEvent(
            "SignInAuth0Fragment",
            mapOf(Pair("Method", "nextScreen($authorizationActivityData, $isNewUser)")),
        )
        (requireActivity() as BaseActivity).navigateAfterAuthorization(
            authorizationActivityData,
            referrer,
        )
    }

    private fun openSignInNoInternetDialog() {
        MessageDialog.showDefault(requireActivity(), "signin_no_internet")
    }

    private fun openSignInError(message: String) {
        MessageDialog(
            requireActivity(),
            title = getString(R.string.global_title_error),
            message = message,
            onButtonClick = { viewModel.clearRefreshCredentialsPasscodeLevel() },
        ).show()
    }

    fun startWebAuth() {
        showProgress()
        // clearTask picks which source label the auth request carries.
        val source = if (authorizationData.clearTask) "registration_native" else "login_native"

        webAuthStarter.createAuthRequest(
            R.color.jlp_auth0_theme,
            source
        ).start(requireContext(), Auth0AuthCallback(this))
    }

    private fun updateRewardsBadge() {
        navigationViewModel.events.tryEmit(
            NavigationViewModel.NavigationEvent.UpdateRewardsBadge(accountPreferencesManager.newFirstToBuy)
        )
    }

    private fun updateScheduledTime(scheduledTime: String) {
        // Kept only so the next nextScreen call can forward it as the referrer.
        referrer = scheduledTime
    }
}

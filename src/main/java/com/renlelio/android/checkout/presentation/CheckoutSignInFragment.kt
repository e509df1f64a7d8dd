/*
 * Shows the checkout sign-in screen: it starts a web auth request once the view exists and
 * reflects the view model's state and one-off events in the UI. Two coroutines launched at
 * construction collect state and events only while the fragment is at least STARTED. This keeps
 * loading, error and navigation calls away from a stopped view. An OpenCheckout event moves on
 * with this fragment's own arguments, and an A/B flag picks the destination.
 */
package com.renlelio.android.checkout.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import app.abtest3.KeyedAbTestFlag
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renlelio.android.checkout.R
import com.renlelio.android.checkout.presentation.CheckoutSignInViewModel.SignInEvent.FinishActivity as FinishActivityEvent
import com.renlelio.android.checkout.presentation.CheckoutSignInViewModel.SignInEvent.HideNoInternet as HideNoInternetEvent
import com.renlelio.android.checkout.presentation.CheckoutSignInViewModel.SignInEvent.HideProgress as HideProgressEvent
import com.renlelio.android.checkout.presentation.CheckoutSignInViewModel.SignInEvent.OpenCheckout as OpenCheckoutEvent
import com.renlelio.android.checkout.presentation.CheckoutSignInViewModel.SignInState.Error as ErrorState
import com.renlelio.android.checkout.presentation.CheckoutSignInViewModel.SignInState.Loading as LoadingState
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.login.AuthRequestFactory
import navigation.Navigator

class CheckoutSignInFragment() : CheckoutSignInFragmentBase<CheckoutSignInViewModel>(R.layout.checkout_sign_in_fragment) {

    val viewModel: CheckoutSignInViewModel by viewModels()

    /**
     * Must be injected before an OpenCheckout event is handled, because reading an unset lateinit
     * property throws.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @Inject
    lateinit var newCheckOutAbTest: KeyedAbTestFlag

    init {
        // Launching in init works because repeatOnLifecycle suspends until STARTED, cancels
        // collection when the fragment drops below it and restarts on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    when (it) {
                        LoadingState -> showLoading()
                        is ErrorState -> showError(it.runnable, it.throwable)
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    when (it) {
                        HideProgressEvent -> hideLoading()
                        HideNoInternetEvent -> hideNoInternet()
                        // In the experiment this goes to key_details, otherwise to checkout;
                        // requireArguments throws if no arguments were set.
                        OpenCheckoutEvent -> Navigator.navigate(this@CheckoutSignInFragment, if (newCheckOutAbTest.isExperiment()) R.id.key_details else R.id.checkout, requireArguments(), true)
                        // This finishes the host activity, not just this fragment.
                        FinishActivityEvent -> requireActivity().finish()
                    }
                }
            }
        }
    }

    override val title: String get() = getString(R.string.checkout_login_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is built through AuthRequestFactory, so webAuthStarter must be one or the
        // cast throws.
        val context: Context = requireContext()
        (viewModel.webAuthStarter as AuthRequestFactory)
            .createAuthRequest(R.color.request, "checkout_native")
            .start(context, AuthCallback(viewModel, context))
    }

}

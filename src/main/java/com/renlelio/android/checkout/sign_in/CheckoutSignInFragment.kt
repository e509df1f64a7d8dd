/*
 * Runs a sign-in step ahead of checkout on top of BaseFragment2, reusing the idle layout as its
 * screen. authenticate starts a login through the given AuthProvider builder: a result is handed
 * to the presenter, and a failure is posted as a CheckoutSignInErrorAction onto the view's message
 * queue. startCheckout then reaches checkout through a deep link on the nav controller captured in
 * onViewCreated, and finishActivity closes the host activity.
 */
package com.renlelio.android.checkout.sign_in

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.auth0.android.authentication.AuthenticationException
import com.renlelio.android.R
import j4.DeepLinkProcessor
import javax.inject.Inject
import je.AppComponentContract
import kd.CheckoutSignInComponent
import nd.CheckoutSignInErrorAction
import nd.CheckoutSignInPresenter
import nd.CheckoutSignInView
import u2.AuthCallback
import v2.AuthProvider
import x2.AuthResult
import zd.BaseFragment2
import zd.DataProvider

class CheckoutSignInFragment : BaseFragment2(),
    CheckoutSignInView {

    /**
     * Filled by injectComponent; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var deepLinkProcessor: DeepLinkProcessor

    /**
     * The nullable cast lets a null component skip injection, but a component of any other type
     * throws ClassCastException.
     */
    override fun injectComponent(component: Any?) {
        (component as CheckoutSignInComponent?)?.inject(this)
    }

    override fun createPresenter(
        dataProvider: DataProvider,
        appComponentContract: AppComponentContract
    ) = CheckoutSignInComponent.build(appComponentContract, dataProvider)

    override fun retryWhenOnline(action: Runnable) {
        runWhenOnline(action)
    }

    override val titleText: String
        get() = getString(R.string.checkout_title)

    override val layoutResId: Int
        get() = R.layout.fragment_idle

    override fun authenticate(compileAuthProvider: AuthProvider.Builder) {
        compileAuthProvider.login(requireActivity(), object : AuthCallback<AuthResult, AuthenticationException> {
            override fun onSuccess(result: AuthResult) {
                (presenter as CheckoutSignInPresenter).onAuthResult(result)
            }

            override fun onFailure(exception: AuthenticationException?) {
                // Posting on the view runs the error action on the main thread after this callback
                // returns; if the view is already gone, the failure is dropped.
                view?.post(CheckoutSignInErrorAction(this@CheckoutSignInFragment, exception))
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = NavHostFragment.findNavController(this)
    }

    override fun startCheckout(args: Bundle) {
        navController?.g()
        // With no nav controller, for example before onViewCreated, no navigation happens and args
        // are unused.
        navController?.let { controller ->
            val uri = Uri.parse("com.android.navjlapp://www.shop.example/checkout_new")
            deepLinkProcessor.navigate(controller, uri, args)
        }
    }

    override fun finishActivity() {
        requireActivity().finish()
    }
}

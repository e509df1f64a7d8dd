/*
 * Runs the Auth0 web sign-in screen inside an authorization host activity and acts as the view for
 * its presenter. createPresenter builds the sign-in component from the application component,
 * bindPresenter injects it, and onCreate reads AuthorizationActivityData from the navigation
 * arguments. authenticate starts the web login: a failure is posted to the presenter, and a
 * success runs the presenter's sign-in use case. continueAuthorization and handleAuthResult end
 * the flow by reporting to a listener, navigating back or handing control to the host activity.
 * The fragment listens on the message bus only between onStart and onStop.
 */
package com.renlelio.android.authorization.auth0

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavArgs
import androidx.navigation.fragment.NavHostFragment
import ch.ApplicationComponentImpl
import com.auth0.android.authentication.AuthenticationException
import com.renlelio.android.JLApplication
import com.renlelio.android.R
import com.renlelio.android.core.route.AuthorizationActivityData
import dh.SignInAuth0Component
import hu.EventSubscriber
import hu.MessageBus
import je.AppComponentContract
import mo.AuthRequest
import n9.AuthorizationHostActivity
import ob.SignInAuth0FragmentArgs
import ob.SignInAuth0Presenter
import ob.SignInAuth0View
import pe.SignInOptionsHost
import pn.NavControllerNavigator
import q6.ToastUtils
import rd.TimestampStore
import tb.AuthorizationHost
import tb.AuthorizationListener
import tp.AlertDialogs
import tp.BaseDialog
import tp.EventMessage
import u2.AuthCallback
import v2.WebLoginProvider
import x2.UserCredentials
import zd.BaseFragment2
import zd.DataProvider
import zd.ProgressHost

class SignInAuth0Fragment : BaseFragment2(), SignInAuth0View {

    /**
     * Not assigned here; showSignInOptions reads the saved accounts and the signed-in-before flag
     * from it.
     */
    lateinit var sharedPreferencesManager: TimestampStore
    /**
     * Assigned in onCreate, so methods that read it must run after that.
     */
    lateinit var authorizationActivityData: AuthorizationActivityData

    /**
     * Auth listener that allows for listening to authorization events
     */
    var authListener: AuthorizationListener? = null

    /**
     * Casts the application-wide component to ApplicationComponentImpl and its builder to
     * SignInComponentBuilder; any other implementation makes these casts throw ClassCastException.
     */
    override fun createPresenter(
        dataProvider: DataProvider,
        appComponentContract: AppComponentContract
    ): Any {
        val builder = (JLApplication.componentHolder.getComponent() as ApplicationComponentImpl)
            .signInComponentBuilder() as ApplicationComponentImpl.SignInComponentBuilder
        builder.dataProvider = dataProvider
        return builder.build()
    }

    override fun parseNavArgs(bundle: Bundle?): NavArgs = SignInAuth0FragmentArgs.fromBundle(bundle)

    override fun runWhenReady(runnable: Runnable) {
        postWhenReady(runnable)
    }

    /**
     * A null component skips injection; a non-null component of another type throws
     * ClassCastException.
     */
    override fun bindPresenter(component: Any?) {
        (component as SignInAuth0Component?)?.inject(this)
    }

    override fun showNoInternetError() {
        AlertDialogs.showNoInternetDialog("sigin_no_internet", activity as FragmentActivity)
    }

    override fun getTitle(): String = getString(R.string.sign_or_create_account)

    /**
     * Acts only when the activity implements SignInOptionsHost. The flag is true if any saved
     * account exists or the user signed in before; for example, no saved accounts but an earlier
     * sign-in still gives true.
     */
    override fun showSignInOptions() {
        (requireActivity() as? SignInOptionsHost)?.let { signInChooseActivity ->
            signInChooseActivity.updateSignInOptions(
                !sharedPreferencesManager.getSavedAccounts().isEmpty() ||
                        sharedPreferencesManager.hasSignedInBefore()
            )
        }
    }

    override fun authenticate(compileAuthProvider: WebLoginProvider.LoginBuilder) {
        compileAuthProvider.start(
            requireActivity(),
            object : AuthCallback<UserCredentials, AuthenticationException> {
                override fun onFailure(error: AuthenticationException) {
                    // Posting to the view moves the presenter call onto the main thread; if the
                    // view is already gone, view is null and the failure is dropped.
                    view?.post { (getPresenter() as SignInAuth0Presenter).onAuthenticationFailed(error) }
                }

                // The credentials are wrapped in an AuthRequest and run through the presenter's
                // sign-in use case with the schedulers from ToastUtils.applySchedulers. The
                // subscription is stored in presenter.disposables with the presenter's other
                // subscriptions.
                override fun onSuccess(result: UserCredentials) {
                    val presenter = getPresenter() as SignInAuth0Presenter
                    val disposable = ToastUtils.applySchedulers(
                        presenter.signInUseCase.execute(AuthRequest(result), true, false)
                    ).subscribe({ presenter.onSignInSuccess(it) }, { presenter.onSignInFailed(it) })
                    presenter.disposables.add(disposable)
                }
            }
        )
    }

    override fun showSignInError(message: String) {
        val activity = activity as FragmentActivity
        val title = getString(R.string.user_sign_in_error_title)
        val dialog: BaseDialog = AlertDialogs(title, message, null, true)
        val supportFragmentManager = activity.supportFragmentManager
        dialog.show(supportFragmentManager, "sigin_error")
    }

    /**
     * For-result flows send the fixed codes 1 and 100461 to the attached listener, if there is
     * one; other flows navigate back, which does nothing while navigator is null. In both cases an
     * AuthorizationHost activity is then told that authorization finished.
     */
    override fun continueAuthorization() {
        if (authorizationActivityData.isForResult) {
            authListener?.onAuthorizationResult(1, 100461)
        } else {
            navigator?.navigateBack()
        }
        val activity = requireActivity()
        if (activity is AuthorizationHost) {
            activity.onAuthorizationFinished()
        }
    }

    /**
     * The context is kept as the listener only if it implements AuthorizationListener; onDetach
     * clears it again.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AuthorizationListener) {
            authListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments are replaced by an empty Bundle, and missing data by an object built
        // from a default Builder.
        authorizationActivityData =
            SignInAuth0FragmentArgs.fromBundle(arguments ?: Bundle()).getAuthorizationActivityData()
                ?: AuthorizationActivityData(AuthorizationActivityData.Builder())
    }

    override fun getLayoutId(): Int = R.layout.fragment_auth0_signin

    override fun onDetach() {
        authListener = null
        super.onDetach()
    }

    /**
     * Hides the progress indicator when the activity is a ProgressHost. The flow proceeds with
     * authorization when it is not for result, when result is true, or when requestType is 29.
     * Only a failed for-result flow of another type delivers 10046 with RESULT_OK and no data to
     * the hosted fragment; for example, isForResult=true, result=false, requestType=5 takes that
     * branch.
     */
    override fun handleAuthResult(result: Boolean) {
        (requireActivity() as? ProgressHost)?.hideProgress()

        if (!authorizationActivityData.isForResult ||
            result ||
            authorizationActivityData.requestType == 29
        ) {
            (requireActivity() as AuthorizationHostActivity).proceedWithAuthorization(authorizationActivityData)
        } else {
            (requireActivity() as AuthorizationHostActivity).getHostedFragment().onActivityResult(
                10046,
                Activity.RESULT_OK,
                null
            )
        }
    }

    /**
     * Any EventMessage received while registered asks the presenter to retry.
     */
    @EventSubscriber
    fun onEvent(event: EventMessage) {
        (getPresenter() as SignInAuth0Presenter).onRetry()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so events arrive only while the fragment is started.
        MessageBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        MessageBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // navigator is set only here, so continueAuthorization cannot navigate back before the
        // view exists.
        val controller = NavHostFragment.findNavController(this)
        navController = controller
        navigator = NavControllerNavigator(controller)
    }
}

package com.renlelio.android.base_activity

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import android.view.inputmethod.InputMethodManager
import androidx.navigation.NavController
import navigation.NavigationHost
import androidx.navigation.fragment.NavHostFragment
import app.account2.AccountState
import app.core.tracking.CheckoutErrorReporter
import app.navigation.BottomSheetBackController
import app.navigation.BottomSheetBackControllerImpl
import app.navigation3.AuthGuardedNavigator
import app.ui.compose2.hide
import app.ui.compose2.show
import auth.signin.SignInManager
import com.renlelio.android.R
import com.renlelio.android.core.analytics.AppAnalytics
import com.renlelio.android.core.base.fragment.BaseFragment
import com.renlelio.android.core.route.AuthorizationActivityData
import com.renlelio.android.ui.databinding.LayoutNoInternetBinding
import response.ResponseHolder

/**
 * Base of the activities that host a navigation graph (HomeActivity, through HomeActivityBase).
 * ActivityInjectorComponent fills the injected fields; the subclass sets [navHostFragment] and
 * shows its own progress and no-internet views on top of the hooks here.
 */
abstract class BaseActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId),
    BottomSheetBackController by BottomSheetBackControllerImpl(), NavigationHost {

    lateinit var accountState: AccountState
    lateinit var appUser: SignInManager
    lateinit var diagnosticHelper: CheckoutErrorReporter
    lateinit var responseHolder: ResponseHolder
    lateinit var analyticsImpl: AppAnalytics

    lateinit var navHostFragment: NavHostFragment

    open val navController: NavController
        get() = navHostFragment.navController

    open val currentFragment: Fragment?
        get() = navHostFragment.childFragmentManager.primaryNavigationFragment

    /**
     * Reads navController on every call, so it follows the nav host that is current then.
     */
    val router: AuthGuardedNavigator by lazy { createDelegate() }

    /**
     * Keyed by the hash code of a context that has a job running for it.
     */
    val activityJobs = HashMap<Int, Boolean>()

    var retryAction: Runnable? = null
    var noInternetView: View? = null
    lateinit var tvError: View
    lateinit var tvErrorInfo: View
    lateinit var ivErrorImage: View
    lateinit var loadingTry: View
    var containerLinks: View? = null

    fun createDelegate(): AuthGuardedNavigator = AuthGuardedNavigator(accountState, this::navController)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attach(onBackPressedDispatcher, lifecycle, { navigateBack() }, null)
        setBackCallbackEnabled(true)
    }

    /**
     * Back inside the current graph; the home activity adds the tab history.
     */
    open fun navigateBack() {
        if (!navController.popBackStack()) {
            finish()
        }
    }

    /**
     * Binds the shared no-internet view; its retry button runs the pending [retryAction].
     */
    fun initNoInternetView(noInternet: View) {
        noInternetView = noInternet
        ivErrorImage = ViewCompat.requireViewById<View>(noInternet, R.id.layout_no_internet_app_compat_image_view)
        loadingTry = ViewCompat.requireViewById<View>(noInternet, R.id.layout_no_internet_circular_progress_indicator)
        tvError = ViewCompat.requireViewById<View>(noInternet, R.id.layout_no_internet_jl_text_view)
        tvErrorInfo = ViewCompat.requireViewById<View>(noInternet, R.id.layout_no_internet_jl_text_view_2)
        containerLinks = ViewCompat.requireViewById<View>(noInternet, R.id.layout_no_internet_jl_text_view_3)
        LayoutNoInternetBinding.bind(noInternet).retryButton.setOnClickListener {
            // Retry: hide the error views, show the loading view and rerun the pending action on
            // the screen shown.
            tvError.hide()
            tvErrorInfo.hide()
            ivErrorImage.hide()
            loadingTry.show()
            retryAction?.let { retry -> (currentFragment as? BaseFragment)?.onRetry(retry) }
        }
    }

    /**
     * Shows the no-internet view with the error and keeps [retryAction] for the retry button.
     */
    open fun showRetry(retryAction: Runnable?, throwable: Throwable) {
        this.retryAction = retryAction
        hideProgress()
        loadingTry.hide()
        tvError.show()
        tvErrorInfo.show()
        ivErrorImage.show()
        noInternetView?.show()
        showContainerWithLinksIfNeeded(containerLinks)
    }

    open fun hideNoInternet() {
        retryAction = null
        noInternetView?.hide()
    }

    open fun showContainerWithLinksIfNeeded(noInternet: View?) {
        noInternet?.show()
    }

    /**
     * Runs [runnable] now when the retry view is not shown, else once the retry is pressed.
     */
    fun runWhenReady(runnable: Runnable) {
        if (noInternetView?.visibility == View.VISIBLE) {
            retryAction = runnable
        } else {
            runnable.run()
        }
    }

    fun runAfterInit(runnable: Runnable?) {
        hideNoInternet()
        runnable?.run()
    }

    open fun showProgress() {}

    open fun hideProgress() {}

    open fun showLoading() {}

    open fun hideLoading() {}

    /**
     * A view laid over the content while a web step loads, when the activity has one.
     */
    var overlayView: View? = null

    open fun hideOverlay() {
        overlayView?.hide()
    }

    /**
     * Asks before leaving a flow that would lose its changes; activities with such a flow show it.
     */
    open fun showLeaveDialog() {}

    /**
     * The retry of the shared error view runs the action kept for it.
     */
    open fun onRetry() {
        retryAction?.run()
    }

    open fun navigateToAction(resource: Int, drawable: Int) {
        navigate(resource, null)
    }

    open fun navigate(destinationId: Int, args: Bundle?) {
        navController.navigate(destinationId, args)
    }

    open fun refreshCurrentFragment() {}

    open fun updateBasketBadge(count: Long) {}

    open fun showHomeTab() {}

    open fun onAuthorizationRequested() {
        router.startAuthorization(AuthorizationActivityData())
    }

    /**
     * Sign-in ends here: a result code given to the sign-in is the destination to go on to.
     */
    open fun onAuthorizationSuccess(data: AuthorizationActivityData, scheduledTime: String) {
        val resultCode = data.resultCode
        if (resultCode != null) {
            router.onResult(resultCode, data.extras)
        }
    }

    open fun onAuthorizationFailed(requestCode: Int, resultCode: Int) {}

    fun navigateAfterAuthorization(data: AuthorizationActivityData, scheduledTime: String) {
        onAuthorizationSuccess(data, scheduledTime)
    }

    // The screens (BaseFragment and the other fragment bases) reach their host through
    // NavigationHost: their loading, error and retry states are shown by the activity.

    override fun post(work: Runnable?) {
        work?.let { runWhenReady(it) }
    }

    override fun clearSelection() = showLoading()

    override fun refresh() = hideLoading()

    override fun setLoading(isLoading: Boolean) = if (isLoading) showProgress() else hideProgress()

    override fun postFailure(work: Runnable?, failure: Throwable?) = showRetry(work, failure ?: Throwable())

    override fun postDelayed(work: Runnable?) = showRetry(work, Throwable())

    override fun close() = hideNoInternet()

    override fun closeContentContainer() = hideNoInternet()

    override fun hideKeyboard() {
        currentFocus?.let {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    override fun dismissDialog() {}

    override fun selectTab(tabId: Int) {}

    override fun scrollTo(x: Int, y: Int) {}
}

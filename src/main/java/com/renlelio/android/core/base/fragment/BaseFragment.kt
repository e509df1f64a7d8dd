package com.renlelio.android.core.base.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import dagger.hilt.internal.GeneratedComponentManager
import app.account2.NavigationViewModel
import app.di3.AppComponent
import app.actions3.BrowserLauncher
import app.imageloading.PicassoImageLoader
import app.navigation.NavResultArgs
import app.util2.popBackStackWithResult
import com.renlelio.android.R
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import fragment.appbar.AppBarSettings
import fragment.appbar.AppBarSettingsImpl
import navigation.NavigationHost
import navigation.Navigator

/**
 * Base of the app's screens. It inflates [contentLayoutId], reaches the hosting activity as a
 * [NavigationHost] for loading and error states, shares the activity's [NavigationViewModel], and
 * routes back presses to [onHandleBackPressed] while [shouldHandleBack] holds.
 */
abstract class BaseFragment private constructor(@LayoutRes contentLayoutId: Int, private val appBarSettings: AppBarSettingsImpl) :
    Fragment(contentLayoutId), AppBarSettings by appBarSettings {

    @JvmOverloads constructor(@LayoutRes contentLayoutId: Int = 0) : this(contentLayoutId, AppBarSettingsImpl())

    /** The screen's app bar settings: its "fragmentConfiguration" argument over the screen's own defaults. */
    init {
        appBarSettings.initialize(this, this)
    }

    lateinit var browserLauncher: BrowserLauncher

    lateinit var imageLoader: PicassoImageLoader

    /** The hosting activity while attached, when it is a [NavigationHost]. */
    var navigationHost: NavigationHost? = null

    val navigationViewModel: NavigationViewModel by activityViewModels()

    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            onHandleBackPressed()
        }
    }

    /** The name some screens give the app bar's text ([title]). */
    open val screenTitle: String
        get() = ""

    /** The text of the screen's app bar. */
    open val title: String
        get() = getToolbarTitle()

    /** The name some screens give [title]'s source. */
    open fun getToolbarTitle(): String = screenTitle

    /** Whether the app bar title is announced as a heading; null leaves the default. */
    open val navigationTitleEnabled: Boolean?
        get() = null

    open val isAppBarHidden: Boolean
        get() = false

    /** Whether the screen is the start of its tab's navigation graph, so its app bar shows no back arrow. */
    open val isTopLevelDestination: Boolean
        get() = false

    /** The name some screens give [isTopLevelDestination]. */
    open fun isTopLevel(): Boolean = isTopLevelDestination

    /** Screens that draw their own app bar (or navigation) say so under these names. */
    open fun hasOwnToolbar(): Boolean = isAppBarHidden

    open fun hasCustomNavigation(): Boolean = hasOwnToolbar()

    /** The name some screens give the app bar's visibility. */
    open fun isToolbarVisible(): Boolean = !isAppBarHidden

    open fun shouldShowToolbar(): Boolean = isToolbarVisible()

    /** Whether the screen edits what was saved before rather than signing up anew. */
    open fun isEditMode(): Boolean = false

    /** Whether the screen covers the whole window, bottom navigation included. */
    open val isFullScreen: Boolean
        get() = false

    /** Whether the shopper's card is a partnership card: the app bar's navigation icon shows its art (null shows none). */
    open val isPartnership: Boolean?
        get() = ((requireContext().applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
            .membershipProvider.get().isPartnership()

    open fun getShowSearchBar(): Boolean? = false

    /** Whether the app bar shows its navigation icon; null leaves it to the app bar. */
    open fun getNavigationIconVisible(): Boolean? = null

    /** The name some screens give [imageLoader]. */
    val picassoImageLoader: PicassoImageLoader
        get() = imageLoader

    /** A title set while the screen shows ([setAppBarTitle]); the app bar shows it over [title]. */
    val appBarTitleState = mutableStateOf<String?>(null)

    fun setAppBarTitle(appBarTitle: String) {
        appBarTitleState.value = appBarTitle
    }

    /** Whether the app bar shows its back icon ([setBackButtonVisible]) and its close icon ([setCloseButtonVisible]). */
    val backButtonVisibleState = mutableStateOf(true)
    val closeButtonVisibleState = mutableStateOf(false)

    fun setBackButtonVisible(visible: Boolean) {
        backButtonVisibleState.value = visible
    }

    fun setCloseButtonVisible(visible: Boolean) {
        closeButtonVisibleState.value = visible
    }

    open fun showsAppBar(): Boolean = false

    open fun hidesBottomNavigation(): Boolean = false

    /** The other name screens give the bottom navigation's visibility. */
    open fun shouldShowBottomNavigation(): Boolean = !hidesBottomNavigation()

    /** Hides the bottom navigation unless the screen shows it; a configuration's hideBottomNavigationView wins. */
    override val isDefaultBackButtonEnabled: Boolean
        get() = !shouldShowBottomNavigation()

    /** The configuration the screen was opened with (its "fragmentConfiguration" argument), or the default one. */
    fun fragmentConfiguration(): FragmentConfiguration =
        arguments?.getParcelable<FragmentConfiguration>("fragmentConfiguration") ?: FragmentConfiguration()

    val navController: NavController
        get() = findNavController()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationHost = context as? NavigationHost
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backPressedCallback.isEnabled = shouldHandleBack()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    /** A screen that returns true gets back presses in [onHandleBackPressed]. */
    open fun shouldHandleBack(): Boolean = false

    open fun onHandleBackPressed() {
        setOnBackPressedCallbackEnabled(false)
        onBackPressed()
    }

    fun setOnBackPressedCallbackEnabled(enabled: Boolean) {
        backPressedCallback.isEnabled = enabled
    }

    /** Goes back as the system back button does, past this screen's own back handling. */
    open fun onBackPressed() {
        val handlesBack = backPressedCallback.isEnabled
        backPressedCallback.isEnabled = false
        requireActivity().onBackPressedDispatcher.onBackPressed()
        backPressedCallback.isEnabled = handlesBack
    }

    /** While [enabled], back presses go to [onCloseRequested] instead of going back. */
    fun initOnBackPress(enabled: Boolean) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, enabled) {
            onCloseRequested()
        }
    }

    private val closeRequestCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = onCloseRequested()
    }

    /** While [intercept], back presses go to [onCloseRequested] instead of going back. */
    fun setInterceptBackPress(intercept: Boolean) {
        closeRequestCallback.remove()
        closeRequestCallback.isEnabled = intercept
        if (intercept) requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, closeRequestCallback)
    }

    /** What a back press does after [initOnBackPress]: by default the screen is popped. */
    open fun onCloseRequested() {
        findNavController().popBackStack()
    }

    open fun isActionAllowed(): Boolean = isAdded && !isStateSaved

    open fun runIfAllowed(runnable: Runnable) {
        if (isActionAllowed()) {
            runnable.run()
        }
    }

    open fun runWhenReady(runnable: Runnable?) {
        navigationHost?.post(runnable)
    }

    open fun showLoading() {
        navigationHost?.clearSelection()
    }

    open fun hideLoading() {
        navigationHost?.refresh()
    }

    /** Once the content shows, loading no longer blocks the screen: the host leaves its loading state. */
    open fun setOverlayMode() {
        navigationHost?.setLoading(false)
    }

    open fun showError(retry: Runnable?, error: Throwable?) {
        navigationHost?.postFailure(retry, error)
    }

    /** The screens' name for [showError]. */
    fun handleError(retry: Runnable?, error: Throwable?) {
        showError(retry, error)
    }

    /** Puts the host into, or out of, its loading state. */
    fun setLoadingIndicatorVisibility(visible: Boolean) {
        navigationHost?.setLoading(visible)
    }

    /** The screens' name for [showLoading]. */
    open fun showProgress() {
        showLoading()
    }

    /** The screens' name for [showError]. */
    open fun postFailure(retry: Runnable?, error: Throwable?) {
        showError(retry, error)
    }

    /** Ends the host's loading as [hideLoading] does; a screen's own hideLoading calls it (the basket), so it does not call back. */
    open fun hideProgress() {
        navigationHost?.refresh()
    }

    /** The screens' name for [hideLoading]. */
    open fun stopLoading() {
        hideLoading()
    }

    /** A screen that reports its own page view overrides this; the base reports none. */
    open fun trackScreen() {
    }

    /** Takes away the failure that [showError] put up. */
    open fun hideNoInternet() {
        navigationHost?.refresh()
    }

    /** A failure told in a short toast; what the screen shows stays. */
    fun showGenericErrorToast(retry: Runnable?, error: Throwable?) {
        Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    /** Ends the loading state once the screen has its content. */
    open fun showContent() {
        hideLoading()
    }

    open fun onRetry(retry: Runnable) {
        hideLoading()
        retry.run()
    }

    open fun navigate(destinationId: Int, args: Bundle? = null) {
        findNavController().navigate(destinationId, args)
    }

    open fun navigateToAction(actionId: Int, bundle: Bundle?) {
        navigate(actionId, bundle)
    }

    /** Opens an app link in the nav host that is current in the activity; false when no screen takes it. */
    fun navigateToUriWithDefaults(uri: Uri): Boolean = try {
        Navigator.navigateToUri(requireActivity(), uri)
        true
    } catch (e: IllegalArgumentException) {
        false
    }

    fun navigateToDestinationWithDefaults(destinationId: Int, args: Bundle? = null) {
        Navigator.navigateToDestinationWithDefaults(this, destinationId, args)
    }

    /**
     * Opens [destinationId] and hands [onResult] what that screen leaves under [key] for this one
     * (its setNavigationResult), once, while this screen's view is shown.
     */
    fun <T> navigateForResult(destinationId: Int, args: Bundle?, key: String, onResult: (T) -> Unit) {
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        savedStateHandle?.getLiveData<T>(key)?.observe(viewLifecycleOwner) { result ->
            savedStateHandle.remove<T>(key)
            onResult(result)
        }
        navigateToDestinationWithDefaults(destinationId, args)
    }

    /** The key under which a screen opened from here hands back its result ([navigateBackWithResult]). */
    fun backStackResultKey(): String = "back_stack_result_bundle"

    /** Goes back to the previous screen, which reads [backStackResultArgs] as its back-stack result. */
    fun navigateBackWithResult(backStackResultArgs: NavResultArgs) {
        findNavController().popBackStackWithResult(backStackResultArgs)
    }
}

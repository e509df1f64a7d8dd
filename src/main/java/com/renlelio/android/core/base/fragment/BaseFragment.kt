package com.renlelio.android.core.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.account2.NavigationViewModel
import app.actions3.BrowserLauncher
import app.imageloading.PicassoImageLoader
import navigation.NavigationHost
import navigation.Navigator

/**
 * Base of the app's screens. It inflates [contentLayoutId], reaches the hosting activity as a
 * [NavigationHost] for loading and error states, shares the activity's [NavigationViewModel], and
 * routes back presses to [onHandleBackPressed] while [shouldHandleBack] holds.
 */
abstract class BaseFragment @JvmOverloads constructor(@LayoutRes contentLayoutId: Int = 0) :
    Fragment(contentLayoutId) {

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

    /** The text of the screen's app bar. */
    open val title: String
        get() = ""

    open val isAppBarHidden: Boolean
        get() = false

    /** Whether the partnership art shows in the app bar; null shows no icon. */
    open val isPartnership: Boolean?
        get() = null

    open fun getShowSearchBar(): Boolean? = false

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

    /** Goes back as the system back button does. */
    open fun onBackPressed() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /** While [enabled], back presses go to [onCloseRequested] instead of going back. */
    fun initOnBackPress(enabled: Boolean) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, enabled) {
            onCloseRequested()
        }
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

    open fun runWhenReady(runnable: Runnable) {
        navigationHost?.post(runnable)
    }

    open fun showLoading() {
        navigationHost?.clearSelection()
    }

    open fun hideLoading() {
        navigationHost?.refresh()
    }

    open fun showError(retry: Runnable?, error: Throwable?) {
        navigationHost?.postFailure(retry, error)
    }

    open fun onRetry(retry: Runnable) {
        hideLoading()
        retry.run()
    }

    open fun navigate(destinationId: Int, args: Bundle? = null) {
        findNavController().navigate(destinationId, args)
    }

    fun navigateToDestinationWithDefaults(destinationId: Int, args: Bundle? = null) {
        Navigator.navigateToDestinationWithDefaults(this, destinationId, args)
    }
}

package ui.fragment

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renlelio.android.R
import com.renlelio.android.core.base.fragment.BaseFragment
import com.renlelio.android.search.presentation.SearchFragmentArgs
import navigation.NavigationHost

abstract class BaseVmFragment<VM : ViewModel> @JvmOverloads constructor(@LayoutRes contentLayoutId: Int = 0): BaseFragment(
    contentLayoutId
) {
    /** One-off actions handed to the screen's base; each runs once the screen may act ([onBaseEvent]). */
    val baseEvent = MutableLiveData<Runnable?>()

    open fun onBaseEvent(event: Runnable) {
        runIfAllowed(event)
    }

    /** The screens' names for the base's loading and offline states. */
    open fun showProgressIndicator() = showProgress()

    open fun hideProgressIndicator() = hideProgress()

    open fun hideNoInternetMessage() = hideNoInternet()

    /** [BaseFragment.navigateToDestinationWithDefaults] under the parameter name the screens use. */
    fun BaseFragment.navigateToDestinationWithDefaults(resId: Int, args: Bundle? = null) =
        navigateToDestinationWithDefaults(destinationId = resId, args = args)

    fun navigateToDestination(resId: Int, args: Bundle? = null) = navigate(resId, args)

    fun navigateTo(destinationId: Int, args: Bundle? = null) = navigate(destinationId, args)

    /** Closes what the host shows over the screen and opens the search screen. */
    fun closePageAndOpenSearch(host: NavigationHost?) {
        host?.close()
        navigateToDestinationWithDefaults(R.id.search_fragment, SearchFragmentArgs("").toBundle())
    }

    /** The host shows its loading state until [stopPresenter]. */
    fun startPresenter() {
        navigationHost?.setLoading(true)
    }

    fun stopPresenter() {
        val searchView: NavigationHost? = this.navigationHost
        if (searchView != null) {
            searchView.clearSelection()
            searchView.setLoading(false)
        }
    }

    /**
     * Final, so subclasses cannot skip clearing the search selection before the action; disallowed
     * actions never run.
     */
    final override fun runIfAllowed(runnable: Runnable) {
        if (isActionAllowed()) {
            stopPresenter()
            runnable.run()
        }
    }

    /**
     * Runs refresh, close, then hideKeyboard, rereading searchView each time and skipping any step
     * where it is null.
     */
    fun releaseResources() {
        val currentSearchView: NavigationHost? = this.navigationHost
        if (currentSearchView != null) {
            currentSearchView.refresh()
        }
        val searchView: NavigationHost? = this.navigationHost
        if (searchView != null) {
            searchView.close()
        }
        val searchView2: NavigationHost? = this.navigationHost
        if (searchView2 != null) {
            searchView2.hideKeyboard()
        }
    }
}

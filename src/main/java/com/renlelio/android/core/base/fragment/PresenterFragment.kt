/*
 * Base fragment that ties an MVP presenter to the fragment lifecycle and forwards the MvpView
 * navigation requests to a NavigationHandlerImpl. Each lifecycle callback forwards to a presenter
 * hook. The view is attached in onActivityCreated, attached again in onResume if its reference was
 * dropped, and released in onStop by clearing presenter.viewRef and viewState.view. The lateinit
 * presenter must be assigned before onCreate, because onCreate already calls it and an unset
 * lateinit throws. The navigation handler is configured in onViewCreated with the activity's back
 * dispatcher and a nav-controller lookup.
 */
package com.renlelio.android.core.base.fragment

import android.content.Context
import android.net.Uri
import androidx.navigation.fragment.findNavController
import app.navigation.NavigationHandlerImpl
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import app.mvp.MvpView
import app.mvp.PresenterBase
import app.presenter.base.BaseViewPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import annotations.Injectable

abstract class PresenterFragment<P : PresenterBase<V, T>, V : MvpView, T : BaseViewPresenter<V>>(
    layoutId: Int
) : BaseFragment(layoutId), MvpView {

    lateinit var presenter: P
    /**
     * Cleared rather than disposed in onDestroy, so the same container can still accept
     * subscriptions afterwards.
     */
    val disposables = CompositeDisposable()

    /** Carries out the navigation that [MvpView] asks of the screen, on this fragment's nav controller. */
    private val navigationHandler = NavigationHandlerImpl()

    override fun navigateToUri(
        uri: Uri,
        bundle: Bundle?,
        animate: Boolean,
        clearBackStack: Boolean,
        popUpToId: Int?,
        inclusive: Boolean
    ): Boolean = navigationHandler.navigateToUri(uri, bundle, animate, clearBackStack, popUpToId, inclusive)

    override fun navigateToDestination(
        destinationId: Int,
        bundle: Bundle?,
        popUpToId: Int?,
        animate: Boolean,
        clearBackStack: Boolean,
        inclusive: Boolean
    ) = navigationHandler.navigateToDestination(destinationId, bundle, popUpToId, animate, clearBackStack, inclusive)

    override fun navigateToAction(actionId: Int, bundle: Bundle?) = navigationHandler.navigateToAction(actionId, bundle)

    override fun <T> setResult(value: T, key: String) = navigationHandler.setResult(value, key)

    override fun showRetry(retry: Runnable?, throwable: Throwable?) = showError(retry, throwable)

    /**
     * This callback, showLoading, clearDisposables and onDestroy2 do nothing once navigationHost
     * is null, as it is after onDetach.
     */
    override fun runWhenReady(runnable: Runnable?) {
        navigationHost?.post(runnable)
    }

    final override fun showLoading() {
        navigationHost?.clearSelection()
    }

    final override fun clearDisposables() {
        navigationHost?.refresh()
    }

    @Injectable
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast is unchecked, so the concrete subclass must itself be a V or presenter calls on
        // the view fail later.
        presenter.attachView(this as V)
        (view?.apply {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(windowToken, 0)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onResume()
    }

    final override fun onDestroy() {
        super.onDestroy()
        presenter.clearDisposables()
        presenter.onDestroy()
        disposables.clear()
    }

    final override fun onDestroy2() {
        navigationHost?.close()
    }

    override fun onDestroyView() {
        presenter.onCreate()
        super.onDestroyView()
    }

    final override fun onDetach() {
        // Nulled before super.onDetach so that later host calls from this fragment become no-ops.
        navigationHost = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        // Reading the lateinit presenter fails fast if it was never set
        presenter
    }

    override fun onResume() {
        super.onResume()
        // Attaches only when the reference was cleared by onStop or never set, which avoids a
        // second attach after onActivityCreated.
        if (presenter.viewRef?.get() == null) {
            presenter.attachView(this as V)
        }

        presenter.onRestart()
        // Moves accessibility focus to the root view every time the screen resumes.
        view?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        presenter.onSaveState(outState)
    }

    override fun onStart() {
        super.onStart()

        presenter.onStop()
    }

    override fun onStop() {
        super.onStop()
        presenter.onPause()
        // Clears the reference and drops it, so that onResume sees null and attaches the view
        // again.
        presenter.viewRef?.let {
            it.clear()
            presenter.viewRef = null
        }
        // The view state also lets go of the view, so it no longer references this fragment while
        // stopped.
        presenter.viewState.view = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nav controller is passed as a lambda, so the lookup runs when the handler invokes
        // it, not at configure time.
        navigationHandler.configure(requireActivity().onBackPressedDispatcher, { findNavController() })
        presenter.onDestroy2()
    }

    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // savedInstanceState is null on a first creation and is forwarded unchanged.
        presenter.onRestoreState(savedInstanceState)
    }

    override fun showMessage(message: String?) {
        // A null message becomes an empty string before it reaches browserLauncher.
        browserLauncher.openUrl(requireContext(), message.orEmpty(), true)
    }
}

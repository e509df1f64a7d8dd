/*
 * Lets a presenter stand in for an MvpView: most view calls are wrapped in a lambda and passed to
 * runOnView, which sends them through the dispatcher inherited from ViewPresenter. Arguments are
 * forwarded unchanged, and the presenter keeps no state of its own. Nearly every override is
 * final; only showLoading stays open for subclasses.
 */
package app.presenter.base

import android.net.Uri
import android.os.Bundle
import app.mvp.MvpView
import app.productview.MultiViewAction

abstract class BaseViewPresenter<V : MvpView> : ViewPresenter<V>(), MvpView {

    override fun showLoading() {
        runOnView { view -> view.showLoading() }
    }

    final override fun showRetry(action: Runnable?, throwable: Throwable?) {
        runOnView { view -> view.showRetry(action, throwable) }
    }

    final override fun showMessage(message: String?) {
        runOnView { view -> view.showMessage(message) }
    }

    final override fun runWhenReady(action: Runnable?) {
        runOnView { view -> view.runWhenReady(action) }
    }

    final override fun navigateToUri(
        uri: Uri,
        extras: Bundle?,
        returnResult: Boolean,
        deepLink: Boolean,
        requestId: Int?,
        finishCurrent: Boolean
    ): Boolean {
        // URI navigation is not forwarded to the view; the presenter always returns false, so
        // callers see it as not handled.
        return false
    }

    final override fun navigateToAction(transitionId: Int, extras: Bundle?) {
        runOnView { view -> view.navigateToAction(transitionId, extras) }
    }

    final override fun <T> setResult(value: T, key: String) {
        runOnView { view -> view.setResult(value, key) }
    }

    final override fun navigateToDestination(
        destinationRes: Int,
        args: Bundle?,
        navResult: Int?,
        preserveHistory: Boolean,
        previousBackStack: Boolean,
        directional: Boolean
    ) {
        runOnView { view ->
            view.navigateToDestination(
                destinationRes,
                args,
                navResult,
                preserveHistory,
                previousBackStack,
                directional
            )
        }
    }

    final override fun onBackPressed() {
        runOnView { view -> view.onBackPressed() }
    }

    final override fun onDestroy2() {
        // Passes a MultiViewAction built with kind 1 rather than a lambda that calls the view.
        runOnView(MultiViewAction(1))
    }

    final override fun clearDisposables() {
        runOnView { view -> view.clearDisposables() }
    }
}

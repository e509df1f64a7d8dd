/*
 * View contract adding loading, message, retry, ready-callback and cleanup hooks to Navigator.
 */
package app.mvp

import navigation.Navigator

interface MvpView : Navigator {
    fun showLoading()

    fun showMessage(message: String?)

    fun runWhenReady(runnable: Runnable?)

    fun showRetry(retry: Runnable?, throwable: Throwable?)

    fun clearDisposables()

    fun onDestroy2()
}

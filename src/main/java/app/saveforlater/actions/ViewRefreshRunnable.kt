/*
 * Rx action, used as a doFinally step, that stops the presenter view's loading indicator whether
 * the stream succeeded or failed.
 */
package app.saveforlater.actions

import com.renlelio.android.save_for_later.SaveForLaterPresenter
import io.reactivex.rxjava3.functions.Action

class ViewRefreshRunnable constructor(val presenter: SaveForLaterPresenter) :     Action {
    override fun run() {
        presenter.viewState.stopLoading()
    }
}

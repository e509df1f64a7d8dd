/*
 * Rx consumer that shows the presenter's retry view with a new RetryAction; a value that is not a
 * Throwable makes the cast throw.
 */
package app.saveforlater.actions

import app.runnables.RetryAction
import com.renlelio.android.save_for_later.SaveForLaterPresenter
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer<T> constructor(val presenter: SaveForLaterPresenter) : Consumer<T> {
    override fun accept(it: T) {
        presenter.viewState.showRetry(RetryAction(), it as Throwable)
    }

}

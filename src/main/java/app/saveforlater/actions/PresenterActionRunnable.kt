/*
 * Rx completion action that stops loading on one of two targets. Code 0 treats the target as a
 * SaveForLaterPresenter and stops its view state; any other code treats the target as
 * ShareSettingsViewImpl.
 */
package app.saveforlater.actions

import app.wishlist.share.ShareSettingsViewImpl
import com.renlelio.android.save_for_later.SaveForLaterPresenter
import io.reactivex.rxjava3.functions.Action

class PresenterActionRunnable constructor(private val target: Any, private val action: Int) : Action {
    override fun run() {
        when (action) {
            0 -> {
                val target = target as SaveForLaterPresenter
                target.viewState.stopLoading()
            }
            else -> {
                val target = target as ShareSettingsViewImpl
                target.stopLoading()
            }
        }
    }
}

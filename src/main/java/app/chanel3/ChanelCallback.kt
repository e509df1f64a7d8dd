/*
 * Runs as an Rx Action that calls clearDisposables on a target picked by kind: kind 0 means a
 * ChanelViewModel's viewState, and any other kind means the target as a LifecycleView.
 */
package app.chanel3

import io.reactivex.rxjava3.functions.Action
import lifecycle.LifecycleView

class ChanelCallback(private val target: Any, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            0 -> {
                val presenter = target as ChanelViewModel
                presenter.viewState.clearDisposables()
            }
            else -> {
                (target as LifecycleView).clearDisposables()
            }
        }
    }
}

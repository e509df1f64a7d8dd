package app.view

import app.mvp.MvpView

/**
 * A screen of the older MVP layer that lives with its fragment's lifecycle; its presenter also drives
 * the busy indicator, a second message channel and the stock counts.
 */
interface LifecycleView : MvpView {
    fun showBusyIndicator()

    fun showMessage2(message: String)

    fun showCounts(quantity: Int, stock: Int, isAvailable: Boolean)
}

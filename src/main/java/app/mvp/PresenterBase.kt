/*
 * Base presenter that owns a view-state object, a weak reference to the attached view and a
 * CompositeDisposable. attachView replays work queued on the view state: it runs onFirstAttach
 * once per instance, points the view state at the new view and then drains its pending actions.
 * onResume and onRestart both call renderView, so subclasses redraw there. The other lifecycle
 * hooks are empty for subclasses to override.
 */
package app.mvp

import android.os.Bundle
import app.presenter.base.BaseViewPresenter
import java.lang.ref.WeakReference

abstract class PresenterBase<V : MvpView, T : BaseViewPresenter<V>> constructor(viewState: T) {

    val viewState: T = viewState

    /** The view state under the name the older presenters use. */
    val view: T get() = viewState
    /**
     * Weak, so holding the presenter does not keep the view alive.
     */
    var viewRef: WeakReference<V>? = null
    /**
     * Never reset, so onFirstAttach runs only on the first attach of this instance.
     */
    private var firstAttached = false

    val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    fun attachView(view: V) {
        viewRef = WeakReference<V>(view)
        if (!firstAttached) {
            firstAttached = true
            onFirstAttach()
        }
        val vp = viewState
        vp.view = view

        // Each pending action runs once with the new view. The lambda returns true, which removes
        // it, so the list ends empty.
        vp.pendingActions.removeAll { it2 -> it2(view); true }
    }

    open fun onCreate() {}

    /** Runs when the screen is destroyed, after its subscriptions are cleared. */
    open fun onDestroy() {}

    /**
     * clear() disposes current subscriptions but leaves the container usable for new ones, unlike
     * dispose().
     */
    open fun clearDisposables() {
        disposables.clear()
    }

    open fun onFirstAttach() {

    }

    open fun onSaveState(outState: Bundle?) {

    }

    open fun onRestoreState(savedInstanceState: Bundle?) {

    }

    open fun onPause() {

    }

    open fun onStop() {

    }

    open fun onRestart() {
        renderView()
    }

    open fun onResume() {
        renderView()
    }

open   fun renderView(){

    }

    open fun onDestroy2() {

    }
}

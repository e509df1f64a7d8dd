package app.presenter.base

import com.renlelio.android.account_mvvm.presentation.TaggedCallback

abstract class ViewPresenter<V> {

    var view: V? = null

    val pendingActions = ArrayList<(V) -> Unit>()

    val dispatcher = TaggedCallback(this, 3)

    // Wraps the action and hands it to the dispatcher, which delivers it to the view.
    @Suppress("UNCHECKED_CAST")
    fun runOnView(action: (V) -> Any?) {
        // Kind 0 passes the argument on unchanged, so this cast only erases the type V.
        dispatcher.invoke(ActionWrapper(0, action as (Any?) -> Unit))
    }

    fun withView(action: (V) -> Any?) = runOnView(action)
}

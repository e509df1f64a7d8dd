package rxutil

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Adds a subscription to the screen's composite so it is disposed with the others.
 */
object DisposableUtils {
    fun add(disposables: CompositeDisposable, disposable: Disposable) {
        disposables.add(disposable)
    }
}

/** The extension form of [DisposableUtils.add]. */
fun CompositeDisposable.addDisposable(disposable: Disposable) {
    add(disposable)
}

package app.util2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Blocks the calling thread until a value, an error or the timeout.
 */
fun <T : Any> Single<T>.blockingGetWithTimeout(timeout: Long?): T? {
    return try {
        // A null timeout blocks with no limit; otherwise the wait is capped in seconds.
        val upStream = timeout?.let { this.timeout(it, TimeUnit.SECONDS) } ?: this
        return upStream.blockingGet()
    } catch (e: Exception) {
        null
    }
}

/**
 * Converts Completable to be run and subscribed on Schedulers.IO,
 * emitting results on main thread.
 */
fun Completable.completableIoToMain() = this
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

/**
 * Converts Maybe to be run and subscribed on Schedulers.IO,
 * emitting results on main thread.
 */
fun <T : Any> Maybe<T>.maybeIoToMain() = this
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

/**
 * Converts Observable to be run and subscribed on Schedulers.IO,
 * emitting results on main thread.
 */
fun <T : Any> Observable<T>.observableIoToMain() = this
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

/**
 * Converts Single to be run and subscribed on Schedulers.IO,
 * emitting results on main thread.
 */
fun <T : Any> Single<T>.singleIoToMain() = this
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

/**
 * Emits results on the main thread, leaving the subscription where it is.
 */
fun <T : Any> Single<T>.observeOnMain() = this
    .observeOn(AndroidSchedulers.mainThread())

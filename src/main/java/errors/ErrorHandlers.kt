package errors

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/** The app-wide handler of errors that RxJava can't deliver to a subscriber. */
object ErrorHandlers {
    @JvmStatic
    var sAppErrorHandler: Consumer<in Throwable>? = null
        set(value) {
            field = value
            RxJavaPlugins.setErrorHandler(value)
        }
}

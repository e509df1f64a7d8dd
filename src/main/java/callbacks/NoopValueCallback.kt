package callbacks

import android.webkit.ValueCallback

/**
 * A callback that ignores the value it is handed.
 */
class NoopValueCallback<T> : ValueCallback<T> {
    override fun onReceiveValue(value: T) {
    }
}

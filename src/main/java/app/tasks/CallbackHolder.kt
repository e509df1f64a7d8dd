package app.tasks

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Keeps the completer of a pending request until the request completes. */
class CallbackHolder {
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}

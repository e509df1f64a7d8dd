/*
 * Everything is written to android.util.Log under the tag App unless a tag is given. The companion
 * offers several names for the same call, such as error, e and logError, and d and debug. One
 * shared LogTree holds a tag waiting to be used.
 */
package logging

import android.util.Log

/**
 * The app's log: messages and errors go to [Log] under the app's tag. [logger], [instance] and [logTree] hand on
 * the same logger to callers that reach it through them; [LogTree.tag] sets the tag of the next message.
 */
class AppLogger private constructor() {

    /**
     * tag() returns the tree itself, so tag("Net").e("x") logs under Net; the next call made
     * without tag() goes back to App.
     */
    class LogTree internal constructor() {
        private var nextTag: String? = null

        fun tag(tag: String): LogTree = apply { nextTag = tag }

        fun d(t: Throwable?, message: String) {
            Log.d(takeTag(), message, t)
        }

        fun e(message: String) {
            Log.e(takeTag(), message)
        }

        /**
         * Reads the waiting tag and clears it in one step, so a tag never carries over to a second
         * message.
         */
        private fun takeTag(): String = (nextTag ?: TAG).also { nextTag = null }
    }

    companion object {
        private const val TAG = "App"

        /**
         * logger and instance are both the companion itself, so logger.d(...) and instance.d(...)
         * reach the same methods.
         */
        @JvmField
        val logger: Companion = this

        @JvmField
        val instance: Companion = this

        @JvmField
        val logTree: LogTree = LogTree()

        @JvmStatic
        fun log(message: String?) {
            // A null message is logged as the text "null".
            Log.i(TAG, message.toString())
        }

        @JvmStatic
        fun log(t: Throwable) {
            // A throwable with no message logs the text "null", still with its stack trace.
            Log.i(TAG, t.message.toString(), t)
        }

        @JvmStatic
        fun d(message: String) {
            Log.d(TAG, message)
        }

        @JvmStatic
        fun d(t: Throwable?, message: String) {
            Log.d(TAG, message, t)
        }

        @JvmStatic
        fun debug(message: String) = d(message)

        @JvmStatic
        fun v(t: Throwable) {
            Log.v(TAG, t.message.toString(), t)
        }

        @JvmStatic
        fun e(t: Throwable) {
            Log.e(TAG, t.message.toString(), t)
        }

        @JvmStatic
        fun e(format: String, vararg args: Any?) {
            // For example, e("%d items", 3) logs "3 items"; a format that doesn't match its
            // arguments throws here.
            Log.e(TAG, String.format(format, *args))
        }

        @JvmStatic
        fun error(t: Throwable) = e(t)

        @JvmStatic
        fun error(message: String) {
            Log.e(TAG, message)
        }

        @JvmStatic
        fun error(t: Throwable, message: String) {
            Log.e(TAG, message, t)
        }

        @JvmStatic
        fun logError(t: Throwable) = e(t)

        @JvmStatic
        fun logError(t: Throwable, message: String) = error(t, message)

        @JvmStatic
        fun logError(tag: String, t: Throwable) {
            Log.e(tag, t.message.toString(), t)
        }

        @JvmStatic
        fun logError(tag: String, message: String, t: Throwable) {
            // The two messages are joined with no space: "Load failed: " with a message of
            // "timeout" gives "Load failed: timeout".
            Log.e(tag, message + t.message, t)
        }

        @JvmStatic
        fun logWarning(message: String) {
            Log.w(TAG, message)
        }
    }
}

/*
 * Implements KeyEventHandler by wrapping each incoming Android KeyEvent in a new NativeKeyEvent
 * and passing it to an optional callback, returning the callback's result. When the matching
 * callback is null, the handler returns false.
 */
package app.keys

import android.view.KeyEvent

class KeyInputModifier : androidx.compose.ui.Modifier.c_2, KeyEventHandler {

    /**
     * Both callbacks start null and are assigned after construction; until then, each handler
     * returns false.
     */
    var onKeyEventCallback: ((NativeKeyEvent) -> Boolean)? = null
    var onPreKeyEventCallback: ((NativeKeyEvent) -> Boolean)? = null

    // Always fails before the node is set up.
    constructor() : this(throw NullPointerException())

    constructor(ignored: Int) : super()

    override fun onPreKeyEvent(keyEvent: KeyEvent): Boolean {
        return onPreKeyEventCallback?.invoke(NativeKeyEvent(keyEvent)) ?: false
    }

    override fun onKeyEvent(keyEvent: KeyEvent): Boolean {
        return onKeyEventCallback?.invoke(NativeKeyEvent(keyEvent)) ?: false
    }

}

/*
 * Wraps an Android KeyEvent so that equals, hashCode and toString all delegate to the wrapped
 * event. Two wrappers are therefore equal exactly when their wrapped events are equal.
 */
package app.keys

import android.view.KeyEvent

class NativeKeyEvent(val nativeKeyEvent: KeyEvent) {

    override fun equals(other: Any?): Boolean {
        if (other !is NativeKeyEvent) return false
        return this.nativeKeyEvent == other.nativeKeyEvent
    }

    override fun hashCode(): Int {
        return nativeKeyEvent.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
    }
}

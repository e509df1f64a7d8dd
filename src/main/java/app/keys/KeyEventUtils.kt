/*
 * Reads an Android KeyEvent in two ways: its keyCode is passed through NativeKeyCodes.toKeyCode to
 * yield a Long, and its action is reduced to a small Int.
 */
package app.keys

import android.view.KeyEvent
import app.input.NativeKeyCodes

object KeyEventUtils {
    @JvmStatic
    fun keyCodeOf(keyEvent: KeyEvent): Long {
        return NativeKeyCodes.toKeyCode(keyEvent.keyCode)
    }

    // Event types: 2 = key down, 1 = key up, 0 = anything else.
    @JvmStatic
    fun actionTypeOf(keyEvent: KeyEvent): Int {
        // ACTION_MULTIPLE and any other action value fall into 0.
        return when (keyEvent.action) {
            KeyEvent.ACTION_DOWN -> 2
            KeyEvent.ACTION_UP -> 1
            else -> 0
        }
    }
}

/*
 * Declares onPreKeyEvent and onKeyEvent, which each take an Android KeyEvent and return a Boolean;
 * KeyInputModifier implements them.
 */
package app.keys

import android.view.KeyEvent

interface KeyEventHandler : androidx.compose.ui.node.e_2 {
    fun onPreKeyEvent(keyEvent: KeyEvent): Boolean
    fun onKeyEvent(keyEvent: KeyEvent): Boolean
}

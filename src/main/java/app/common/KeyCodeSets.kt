package app.common

import app.input.NativeKeyCodes

object KeyCodeSets {
    /** The key values of the given native key codes, in order. */
    @JvmStatic
    fun of(vararg nativeKeyCodes: Int): LongArray = LongArray(nativeKeyCodes.size) { NativeKeyCodes.toKeyCode(nativeKeyCodes[it]) }
}

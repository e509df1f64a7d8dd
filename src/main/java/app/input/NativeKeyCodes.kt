package app.input

object NativeKeyCodes {
    /** A native Android key code as the Long key value: the code in the upper 32 bits. */
    @JvmStatic
    fun toKeyCode(nativeKeyCode: Int): Long = nativeKeyCode.toLong() shl 32
}

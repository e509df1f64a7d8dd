package common

/**
 * Argument checks of the camera frame analyzers: the message comes first, then the condition that
 * must hold.
 */
object Checks {
    fun check(message: String, condition: Boolean) {
        require(condition) { message }
    }
}

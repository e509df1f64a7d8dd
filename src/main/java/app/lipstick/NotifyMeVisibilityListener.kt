package app.lipstick

/**
 * Shared visibility predicate over one captured [flag]; [kind] selects the body. Kind 1 shows the view
 * while the flag is set (the notify-me button when notifying is allowed), every other kind while it is
 * clear (the disabled hint of a text input).
 */
class NotifyMeVisibilityListener(private val kind: Int, private val flag: Boolean) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        1 -> flag
        else -> !flag
    }
}

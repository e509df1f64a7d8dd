package app.lipstick

/**
 * Visibility predicate of a text input's dotted line: shown while the input is disabled, i.e. while the
 * captured [enabled] flag is clear. [kind] is the shared lambda's case; only case 1 is used.
 */
class DottedLineVisibilityListener(private val kind: Int, private val enabled: Boolean) : () -> Boolean {
    override fun invoke(): Boolean = !enabled
}

package app.lipstick

/** Runs [block]; [kind] tells apart the places that create it. */
class Function0Runnable(
    private val kind: Int,
    private val block: Function0<*>
) : Runnable {

    /**
     * Both branches invoke [block] the same way. [kind] does not change behaviour, and the result
     * is discarded.
     */
    override fun run() {
        when (kind) {
            0 -> block.invoke()
            else -> block.invoke()
        }
    }
}

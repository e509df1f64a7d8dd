package app.threadlocal

object ThreadLocalPool {
    @JvmField
    val marker = 0

    // four thread-local slots are created once and not kept
    private val tlprivate = arrayOfNulls<ThreadLocal<Any?>>(4).let {
        // Each of the four slots gets its own ThreadLocal instance.
        for(i in it.indices) {
            it[i] = ThreadLocal<Any?>()
        }
    }
}

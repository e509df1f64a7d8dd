/*
 * One shared Lock2 whose lock and unlock calls do nothing, so nothing is guarded.
 */
package app.concurrency

object NoOpLock : Lock2 {
    override fun lock() { /* no-op */
    }

    override fun unlock() { /* no-op */
    }
}

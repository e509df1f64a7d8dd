/*
 * Forwards Lock2 calls to a java.util.concurrent Lock, a fresh ReentrantLock by default;
 * subclasses can override lock but not unlock.
 */
package app.concurrency

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockWrapper(@JvmField val lock: Lock = ReentrantLock()) : Lock2 {
    override fun lock() {
        lock.lock()
    }

    final override fun unlock() {
        lock.unlock()
    }
}

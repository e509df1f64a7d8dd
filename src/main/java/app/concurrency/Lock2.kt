/*
 * Minimal lock contract of paired lock and unlock calls, with no try-lock or timeout.
 */
package app.concurrency

interface Lock2 {
    fun lock()
    fun unlock()
}

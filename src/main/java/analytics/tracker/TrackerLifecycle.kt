/*
 * Declares a start and stop pair of calls, with no implementation here.
 */
package analytics.tracker

interface TrackerLifecycle {
    fun start()
    fun stop()
}

/*
 * Declares start, pause and cancel controls; implementations define the lifecycle.
 */
package app.core.tracking

interface AbandonedBasketNotificationManager {
    fun start()
    fun pause()
    fun cancel()
}

/*
 * Bundles a UI Handler, a mutable delay and a last-post time, without methods.
 */
package app.events

import android.os.Handler

class DelayedTaskScheduler(
        val systemInstantiable: SystemInstantiable,
        val uiHandler: Handler,
        var delayMillis: Long) {

    var lastPostTime: Long = 0
}

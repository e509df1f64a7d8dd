/*
 * Contract for starting and stopping scheduled notification work, leaving the mechanism to
 * implementations.
 */
package com.renlelio.android.core.helpers

interface NotificationWorkManager {

    fun schedule()

    fun cancel()
}

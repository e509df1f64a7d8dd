/*
 * Schedules a repeating background job that runs NotificationWorker about twice a day, and cancels
 * it on request. Both paths first cancel work left under the older tag and prune finished work
 * records.
 */
package com.renlelio.android.notification

import android.content.Context
import com.renlelio.android.core.helpers.NotificationWorkManager
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

internal class NotificationWorkManagerImpl(
    private val context: Context
) : NotificationWorkManager {

    override fun schedule() {
        cancelOldNotifications()
        // 12-hour period with an 11-hour flex window, so WorkManager may run each cycle anywhere
        // in the last 11 hours of its period.
        val request =
            PeriodicWorkRequest.Builder(
                NotificationWorker::class.java,
                12L,
                TimeUnit.HOURS,
                11L,
                TimeUnit.HOURS
            ).run {
                addTag("jl_notification_worker_tag")
                setConstraints(createConstraints())
                build()
            }
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork("jl_notification_worker_tag", ExistingPeriodicWorkPolicy.KEEP, request)
    }

    override fun cancel() {
        WorkManager.getInstance(context).cancelUniqueWork("jl_notification_worker_tag")
        cancelOldNotifications()
    }

    private fun cancelOldNotifications() {
        WorkManager.getInstance(context).cancelAllWorkByTag("jl_notification_tag")
        WorkManager.getInstance(context).pruneWork()
    }

    private fun createConstraints(): Constraints {
        return Constraints.NONE
    }

}

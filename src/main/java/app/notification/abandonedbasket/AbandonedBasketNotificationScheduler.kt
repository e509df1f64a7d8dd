/*
 * Schedules a single WorkManager job to run at 08:00 a set number of days ahead, and stores that
 * target time in the notification preferences so that pause and cancel can act on it. start reads
 * the enabled flag and the day interval, then schedules. pause runs a one-time toggle setup and
 * may move a notification due this morning to tomorrow. cancel clears the stored time and the
 * tagged work. Every access to notificationsPreferencesManager here is synchronized on that
 * object.
 */
package app.notification.abandonedbasket

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Constraints
import androidx.work.WorkManager
import app.core.tracking.AccountTracker2
import app.core.tracking.AbandonedBasketNotificationManager
import app.prefs.DefaultPreferences
import app.prefs.NotificationPreferences
import app.support2.DateUtils
import com.renlelio.android.account.address_form.LayoutPlacementAction
import com.renlelio.android.notification.AbandonedBasketWorker
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Handles scheduling of abandoned basket notifications if enabled.
 * */
class AbandonedBasketNotificationScheduler(
    val context: Context,
    val salesForcePreferencesManager: DefaultPreferences,
    val notificationsPreferencesManager: NotificationPreferences,
    val dateTimeUtils: DateUtils,
    val salesforceHelper: AccountTracker2,
) : AbandonedBasketNotificationManager {

    /**
     * Schedules nothing when the flag is false or was never written. With the default interval of
     * 7, a call on the 3rd schedules for 08:00 on the 10th.
     */
    override fun start() {
        val isEnabled = synchronized(notificationsPreferencesManager) {
            notificationsPreferencesManager.preferences.getBoolean("is_abandoned_basket_notifications_enabled", false)
        }
        if (!isEnabled) return
        val days = synchronized(notificationsPreferencesManager) {
            notificationsPreferencesManager.preferences.getInt("abandoned_basket_notification_interval", 7)
        }

        scheduleNotification(days)
    }

    /**
     * The first block runs only until the set-up flag has been written. It either passes
     * LayoutPlacementAction(this, 6) to salesforceHelper or turns notifications on, and then
     * records the setup so neither happens again.
     */
    override fun pause() {
        val isToggleSetUp = synchronized(notificationsPreferencesManager) {
            notificationsPreferencesManager.preferences.getBoolean("is_abandoned_basket_toggle_set_up", false)
        }
        if (!isToggleSetUp) {
            val hasInitVersionPreferences =
                salesForcePreferencesManager.preferences.getBoolean("salesforce_post_migration_disabled_inited", false)
            if (hasInitVersionPreferences) {
                salesforceHelper.setAddressForm(
                    LayoutPlacementAction(this, 6)
                )
            } else {
                synchronized(notificationsPreferencesManager) {
                    notificationsPreferencesManager.preferences.edit()
                        .putBoolean("is_abandoned_basket_notifications_enabled", true)
                        .apply()
                }
            }
            synchronized(notificationsPreferencesManager) {
                notificationsPreferencesManager.preferences.edit()
                    .putBoolean("is_abandoned_basket_toggle_set_up", true)
                    .apply()
            }
        }
        // A value of 0 means nothing is scheduled, since cancel() writes 0. The guard below skips
        // that case rather than reading the epoch date.
        val scheduledTimeMillis = synchronized(notificationsPreferencesManager) {
            notificationsPreferencesManager.preferences.getLong("abandoned_basket_scheduled_notification_time", 0L)
        }
        val scheduledCal = Calendar.getInstance()

        scheduledCal.timeInMillis = scheduledTimeMillis
        // The day of the month is compared together with the month and year.
        val scheduledTimeDayOfMonth = scheduledCal.get(Calendar.DAY_OF_MONTH)
        val isEnabled = synchronized(notificationsPreferencesManager) {
            notificationsPreferencesManager.preferences.getBoolean("is_abandoned_basket_notifications_enabled", false)
        }

        val currentCal = Calendar.getInstance()
        val currentDay = currentCal.get(Calendar.DAY_OF_MONTH)
        val currentHour = currentCal.get(Calendar.HOUR_OF_DAY)

        // Scheduled for today but it is still before 8 o'clock: schedule for tomorrow
        if (isEnabled && scheduledTimeMillis != 0L && currentDay == scheduledTimeDayOfMonth &&
            currentCal.get(Calendar.MONTH) == scheduledCal.get(Calendar.MONTH) &&
            currentCal.get(Calendar.YEAR) == scheduledCal.get(Calendar.YEAR) && currentHour < 8
        ) {
            // Example: the stored time is 08:00 today and it is now 07:30. The work is rebuilt for
            // 08:00 tomorrow, and REPLACE drops the pending request.
            scheduleNotification(delayDayCount = 1)
        }
    }

    /**
     * Computes the target as local midnight-aligned 08:00:00.000 after adding delayDayCount days.
     * The delay is measured from the current clock, so the job's start time tracks the stored
     * value.
     */
    fun scheduleNotification(delayDayCount: Int) {
        // Store schedule
        val scheduleCal = Calendar.getInstance()
        // Calendar rolls over month and year, so January 30 plus 7 days gives February 6.
        scheduleCal.add(Calendar.DAY_OF_MONTH, delayDayCount)
        scheduleCal.set(Calendar.HOUR_OF_DAY, 8)
        scheduleCal.set(Calendar.MINUTE, 0)
        scheduleCal.set(Calendar.SECOND, 0)
        scheduleCal.set(Calendar.MILLISECOND, 0)
        val scheduleTimeMillis = scheduleCal.timeInMillis
        // Written before enqueueing so that pause() compares against the time of the newest
        // request.
        synchronized(notificationsPreferencesManager) {
            notificationsPreferencesManager.preferences.edit()
                .putLong("abandoned_basket_scheduled_notification_time", scheduleTimeMillis)
                .apply()
        }
        // Schedule work
        val delay = scheduleTimeMillis - System.currentTimeMillis()
        // The delay runs from now until the stored time. The tag is the one cancel() passes to
        // cancelAllWorkByTag.
        val workRequestBuilder = OneTimeWorkRequest.Builder(
            AbandonedBasketWorker::class.java
        )
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .addTag("abandoned_basket_worker_tag")
            .setConstraints(Constraints.NONE)
        val workRequest: OneTimeWorkRequest = workRequestBuilder.build()
        // The unique name with REPLACE keeps at most one pending request under that name. Each
        // call discards the previous schedule.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "abandoned_basket_worker_tag",
            ExistingWorkPolicy.REPLACE,
            Collections.singletonList(workRequest)
        )
    }

    /**
     * Resets only the stored time. The enabled flag is left as it is, so a later start() will
     * schedule again.
     */
    override fun cancel() {
        synchronized(notificationsPreferencesManager) {
            notificationsPreferencesManager.preferences.edit()
                .putLong("abandoned_basket_scheduled_notification_time", 0L)
                .apply()
        }
        // The tag matches the one added when the request is built, so any queued request from
        // scheduleNotification is removed.
        WorkManager.getInstance(context).cancelAllWorkByTag("abandoned_basket_worker_tag")
    }
}

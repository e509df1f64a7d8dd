package com.renlelio.android.notification

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.concurrent.futures.ResolvableFuture
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.renlelio.android.R
import com.renlelio.android.home.HomeActivity
import com.renlelio.android.splash.SplashActivity
import com.renlelio.android.start.StartPath
import java.util.Calendar
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A basket change from the start schedules the reminder, a basket found empty drops it; when its time comes
 * the reminder shows; its tap opens the splash, which opens home by the app's home link as coming from the reminder.
 */
@RunWith(RobolectricTestRunner::class)
class AbandonedBasketReminderTest {

    @Test
    fun theReminderShowsAndItsTapOpensHomeFromIt() {
        StartPath.home()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the reminder's work as WorkManager runs it once its delay is over
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, listOf("abandoned_basket_worker_tag"), WorkerParameters.RuntimeExtras(), 0, 0,
            Runnable::run, EmptyCoroutineContext, WorkManagerTaskExecutor(Runnable::run), WorkManager.getInstance(app).configuration.workerFactory,
            { _, _, _ -> ResolvableFuture.create() }, { _, _, _ -> ResolvableFuture.create() }
        )
        AbandonedBasketWorker(app, params).doWork()
        val reminder = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(R.string.notification_abandoned_basket), reminder.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())

        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(reminder.contentIntent).savedIntent).setup().get()
        var link: Intent? = null
        repeat(200) { if (link == null) { shadowOf(Looper.getMainLooper()).idle(); link = shadowOf(splash.application).nextStartedActivity ?: null.also { Thread.sleep(50) } } }
        assertEquals(HomeActivity::class.java.name, link!!.resolveActivity(app.packageManager).className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, link).setup().get()
        StartPath.next(home, seconds = 3)
        // the home screen may open another on top (the homepage preferences in the settings' experiment group)
        val shown = StartPath.navigation(home).currentBackStack.value.last { it.destination.id == R.id.homeFragment }
        assertTrue(shown.arguments!!.getBoolean("isFromAbandonedBasketNotification"))
    }

    /** A product page's "Add to basket" schedules the reminder at 08:00 after the 7 days the setting gives; a removal schedules it again, a basket found empty drops it. */
    @Test
    @Config(qualifiers = "h2400dp")
    fun anAddFromTheProductPageSchedulesTheReminderAndAnEmptiedBasketDropsIt() {
        val home = StartPath.next(StartPath.home(Uri.parse("https://www.shop.example/oakleaf/navy/p1001")), seconds = 3)
        StartPath.click(home, "Add to basket")
        StartPath.next(home, seconds = 3)
        val reminder = { WorkManager.getInstance(home).getWorkInfosForUniqueWork("abandoned_basket_worker_tag").get().single() }
        assertEquals(WorkInfo.State.ENQUEUED, reminder().state)
        val due = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 7)
            set(Calendar.HOUR_OF_DAY, 8)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        assertEquals((due.timeInMillis - System.currentTimeMillis()).toDouble(), reminder().initialDelayMillis.toDouble(), 60_000.0)

        StartPath.tab(home, "Basket")
        StartPath.click(home, "Decrease quantity")
        StartPath.next(home, seconds = 2)
        StartPath.click(home, "Remove item")
        StartPath.next(home, seconds = 3)
        // the removal schedules it again; the Basket tab, opened again, finds the basket empty
        assertEquals(WorkInfo.State.ENQUEUED, reminder().state)
        StartPath.tab(home, "Home")
        StartPath.tab(home, "Basket")
        assertEquals(WorkInfo.State.CANCELLED, reminder().state)
    }
}

package com.renlelio.android.notification

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.concurrent.futures.ResolvableFuture
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.renlelio.android.R
import com.renlelio.android.home.HomeActivity
import com.renlelio.android.splash.SplashActivity
import com.renlelio.android.start.StartPath
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 76: when its time comes the abandoned-basket reminder shows; its tap opens the splash, which opens home
 * by the app's home link as coming from the reminder.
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
}

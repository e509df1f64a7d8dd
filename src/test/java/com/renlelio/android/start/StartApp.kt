package com.renlelio.android.start

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.renlelio.android.account.AccountViewModels
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start command (README): `mvn -B test -Dtest=StartApp [-Dstart.tab=shop]` starts the app from its
 * launcher against the stand-in backend and prints each screen it reaches. -Dstart.click=a,b taps the
 * controls labelled a, then b, printing the screen after each; with start.tab it then picks that tab of
 * the home screen's bottom bar and prints that screen too, then taps -Dstart.then=a,b there. -Dstart.link=<url> starts
 * from that link instead (as the system hands it to the app). -Dstart.signedIn=true starts with what a sign-in stores
 * (the sign-in stand-in signs no one in), as the account tests do. -Dstart.qualifiers=h2400dp gives the device a taller
 * screen (Robolectric's qualifiers), where a page's lower rows show. Last it lists the work the app has scheduled.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // a phone with OpenGL ES 3 (AR) whose shopper allows the camera when asked (scan, AR); -Dstart.online=true puts
        // it online (Robolectric's network has no internet)
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.app.ActivityManager::class.java))
            .setDeviceConfigurationInfo(android.content.pm.ConfigurationInfo().apply { reqGlEsVersion = 0x30000 })
        if (System.getProperty("start.online") == "true") StartPath.online()

        if (System.getProperty("start.signedIn") == "true") AccountViewModels.signIn()
        System.getProperty("start.qualifiers")?.let { RuntimeEnvironment.setQualifiers(it) }
        var screen = StartPath.open(System.getProperty("start.link")?.let(android.net.Uri::parse))
        println(StartPath.screen(screen))
        /** Prints the screen the app moves on to once it has settled; false when it stayed on the same one. */
        fun follow(): Boolean {
            var moved = false
            while (true) {
                val next = StartPath.next(screen)
                if (next === screen) return moved.also { if (moved) println(StartPath.screen(screen)) }
                screen = next
                moved = true
            }
        }
        follow()
        System.getProperty("start.click")?.split(',')?.forEach { label ->
            StartPath.click(screen, label)
            if (!follow()) println(StartPath.screen(screen))
        }
        System.getProperty("start.tab")?.let { tab ->
            println(StartPath.screen(StartPath.tab(screen, tab)))
            System.getProperty("start.then")?.split(',')?.forEach { label ->
                StartPath.click(screen, label)
                println(StartPath.screen(StartPath.next(screen, seconds = 5)))
            }
        }
        // the work the app left scheduled (WorkManager), as a device's job list shows it
        WorkManager.getInstance(screen).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
            .forEach { println("scheduled ${it.tags.sorted()} in ${it.initialDelayMillis / 60_000} min") }
    }
}

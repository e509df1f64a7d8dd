package com.renlelio.android.start

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.content.pm.ConfigurationInfo
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.renlelio.android.account.AccountViewModels
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command (README): `mvn -B test -Dtest=StartApp [-Dstart.tab=shop]` starts the app from its
 * launcher against the stand-in backend and prints each screen it reaches. -Dstart.click=a,b taps the
 * controls labelled a, then b, printing the screen after each; with start.tab it then picks that tab of
 * the home screen's bottom bar and prints that screen too, then taps -Dstart.then=a,b there. In either list `\,` is a
 * comma of the label (`Pay\, or not`), a label's line break is given as a space, a step `=text` types text into the
 * shown text field (a dialog's first), `label=text` into the field so labelled (a View input's label or hint, a Compose
 * field's test tag), `row>label` taps the control labelled so nearest the text `row` (one row's `No` where each row has
 * one), and `#tag` taps the Compose control with that test tag, scrolled to as a swipe does (a label hidden or below
 * the fold). -Dstart.link=<url> starts
 * from that link instead (as the system hands it to the app). -Dstart.signedIn=true starts with what a sign-in stores
 * (the sign-in stand-in signs no one in), as the account tests do. -Dstart.qualifiers=h2400dp gives the device a taller
 * screen (Robolectric's qualifiers), where a page's lower rows show. A permission a tap makes the app ask for is refused
 * (the tests' refusal). Last it lists the work the app has scheduled and the launcher shortcuts it published.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // a phone with OpenGL ES 3 (AR) whose shopper allows the camera when asked (scan, AR); -Dstart.online=true puts
        // it online (Robolectric's network has no internet)
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x30000 })
        if (System.getProperty("start.online") == "true") StartPath.online()

        if (System.getProperty("start.signedIn") == "true") AccountViewModels.signIn()
        System.getProperty("start.qualifiers")?.let { RuntimeEnvironment.setQualifiers(it) }
        var screen = StartPath.open(System.getProperty("start.link")?.let(Uri::parse))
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
        var answered: Any? = null
        /** A permission the screen has just asked for (the location) is refused, as the shopper's "Don't allow" does. */
        fun refuseAsked(): Boolean {
            val asked = shadowOf(screen).lastRequestedPermission ?: return false
            if (asked === answered) return false
            answered = asked
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            return true
        }
        /** The steps of the list -Dstart.[name]: split at each comma that `\` does not escape. */
        fun steps(name: String) = System.getProperty("start.$name")?.split(Regex("(?<!\\\\),"))?.map { it.replace("\\,", ",") }.orEmpty()
        /** One step: types `[label]=text`, taps `#tag` (scrolled to), `row>label` or the control labelled so. */
        fun act(step: String) = when {
            step.startsWith('#') -> step.drop(1).let { StartPath.scrollTo(screen, it); StartPath.clickTag(screen, it) }
            '=' in step -> step.split('=', limit = 2).let { (field, text) -> StartPath.type(screen, text, field = field.ifEmpty { null }) }
            '>' in step -> step.split('>', limit = 2).let { (row, label) -> StartPath.click(screen, label, within = row) }
            else -> StartPath.click(screen, step)
        }
        steps("click").forEach { step ->
            act(step)
            val moved = follow()
            if (refuseAsked() || !moved) println(StartPath.screen(StartPath.next(screen, seconds = 3)))
        }
        System.getProperty("start.tab")?.let { tab ->
            println(StartPath.screen(StartPath.tab(screen, tab)))
            steps("then").forEach { step ->
                act(step)
                val shown = StartPath.next(screen, seconds = 5)
                if (refuseAsked()) StartPath.next(screen, seconds = 3)
                println(StartPath.screen(shown))
            }
        }
        // the work the app left scheduled (WorkManager), as a device's job list shows it
        WorkManager.getInstance(screen).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
            .forEach { println("scheduled ${it.tags.sorted()} in ${it.initialDelayMillis / 60_000} min") }
        // the launcher shortcuts the app published, each with the link a tap on it hands the app (-Dstart.link)
        ShortcutManagerCompat.getDynamicShortcuts(screen).forEach { println("shortcut ${it.shortLabel}: ${it.intent.data}") }
    }
}

package com.renlelio.android.start

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The app's start as Android runs it: the stand-in backend on loopback, the developer environment
 * choice pointed at it (api_selected 3 = the custom environment, api_custom_url = its address), the
 * launcher activity from the manifest, then each activity the app starts in turn.
 */
object StartPath {

    fun launch(): Activity {
        val url = StubServer.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.getSharedPreferences("network_pref", 0).edit()
            .putInt("api_selected", 3).putString("api_custom_url", url).commit()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launcher.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, launcher).setup().get()
    }

    /** Runs the main thread until the activity starts another one (then set up) or the time is over. */
    fun next(from: Activity, seconds: Int = 20): Activity {
        val app = shadowOf(from.application)
        repeat(seconds * 20) {
            shadowOf(Looper.getMainLooper()).idle()
            val intent = app.nextStartedActivity
            if (intent?.component != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                return Robolectric.buildActivity(type, intent).setup().get()
            }
            Thread.sleep(50)
        }
        return from
    }

    /** The texts and controls on the activity's screen, Views and Compose alike, one a line. */
    fun screen(activity: Activity): String = buildString {
        append("== ").append(activity.javaClass.simpleName).append('\n')
        views(activity.window.decorView, this)
    }

    private fun views(view: View, out: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        when {
            view is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode, out)
            view is Button -> out.append("[button] ").append(view.text).append('\n')
            view is TextView && !view.text.isNullOrBlank() -> out.append(view.text).append('\n')
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), out)
    }

    private fun nodes(node: SemanticsNode, out: StringBuilder) {
        val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
        val clickable = node.config.getOrNull(SemanticsActions.OnClick) != null
        if (text != null || clickable) out.append(if (clickable) "[button] " else "").append(text.orEmpty()).append('\n')
        node.children.forEach { nodes(it, out) }
    }
}

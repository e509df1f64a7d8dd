/*
 * Carries six deferred actions selected by kind: camera surface callbacks, posting a delayed
 * action on the main looper, forwarding a WebView page view into screen-change handling, and
 * running a task into a future. Each branch casts first and second on entry, so a wrong pair
 * surfaces as a ClassCastException inside run(). The page-view branch reads its activity from a
 * reference and returns early when that is null, and it logs JSON errors instead of throwing them.
 */
package app.runnables

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.camera.core.SurfaceRequest
import androidx.profileinstaller.ProfileInstallerInitializer
import app.background.ActionRunnable
import app.events.ScreenChangeHandler
import app.events.ScreenChangeMessage
import app.events.ScreenTransition
import app.events.WebViewPageView
import app.futures.TaskFuture
import app.tasks.CaptureCallbacks
import com.solraren.android.sdk.P_2
import org.json.JSONException
import org.json.JSONObject
import java.util.Random

/**
 * Runs one of several deferred actions on [first] and [second], selected by [kind].
 */
class PresentationActionRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (first as androidx.camera.core.impl.m_2).b(second as androidx.camera.core.impl.o_2)
            1 -> (first as SurfaceRequest.d_2).a(second as SurfaceRequest.c_2)
            2 -> {
                val taskProvider = first as CaptureCallbacks
                val factory = second as androidx.camera.core.m_2
                taskProvider.primary()
            }

            3 -> {
                val context = second as Context
                // On API 28 and above the main-thread Handler comes from
                // ProfileInstallerInitializer's helper; older versions construct a plain Handler
                // on the main looper.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                val random = Random()
                val abs = Math.max(1000, 1)
                val nextInt = random.nextInt(abs)
                // The delay is 5000 ms plus a random 0 to 999 ms; for example, nextInt = 250 posts
                // the action after 5250 ms.
                val delay = nextInt + 5000L
                val action = ActionRunnable(context, 0)
                handler.postDelayed(action, delay)
            }

            4 -> {
                val webViewPageChangeHandler = first as P_2
                val jsonObject = second as JSONObject
                val activityRef = webViewPageChangeHandler.i
                val activity = activityRef.get()
                // A missing activity ends the branch before anything is logged.
                if (activity == null) return
                val runtime = webViewPageChangeHandler.h
                runtime.k("WebView PAGE_VIEW triggered")
                try {
                    // getString throws JSONException when the url key is missing; the catch below
                    // logs it together with the whole JSON object.
                    val url = jsonObject.getString("url")
                    val changeHandler = webViewPageChangeHandler.b
                    val navEvents = WebViewPageView(activity, url, changeHandler.settings)
                    // The transition is built from the handler's current screen and state plus the
                    // page-view events, with empty events, false and null for the remaining
                    // arguments.
                    changeHandler.handleScreenChanged(
                        activity,
                        ScreenTransition(changeHandler.handlingScreen, changeHandler.state.current, navEvents),
                        ScreenChangeMessage(activity),
                        url,
                        ScreenChangeHandler.EMPTY_EVENTS,
                        false,
                        null
                    )
                } catch (e: JSONException) {
                    runtime.f(e, "Error while parsing $jsonObject")
                }
            }

            else -> {
                val task = first as Runnable
                val completer = second as TaskFuture.Completer
                try {
                    // Success completes the future with null, and an Exception from either run()
                    // or complete() fails it.
                    task.run()
                    (completer as TaskFuture.CompleterImpl).outer.complete(null)
                } catch (ex: Exception) {
                    (completer as TaskFuture.CompleterImpl).outer.fail(ex)
                }
            }
        }
    }
}

/*
 * Runs one of seven deferred actions on a single target chosen by kind, with the target passed
 * before the kind. Most branches are single calls. Branch 4 keeps a stored proxy_retention
 * preference in step with Google Play services: it compares the stored flag with messaging.f(),
 * sends an IPC request when the flag is absent or differs, and attaches a listener to the
 * resulting task. Its last step calls messaging.e() whenever f() is true, at any API level.
 */
package app.runnables

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import app.async.TaskFactory
import app.deferred.DeferredWork
import app.ipc.IpcChannel
import app.ipc.IpcClient
import app.ipc.IpcRequest
import app.measurement.MeasurementStatusCallback
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFh1ySDK
import com.google.firebase.messaging.A_2
import com.google.firebase.messaging.B_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.z_2
import com.renlelio.android.account_mvvm.presentation.AccountViewModel
import com.renlelio.android.category.presentation.brands.BrandsViewModel
import java.io.IOException

/**
 * Runs one of several deferred actions on [target], selected by [kind].
 */
class MultiActionRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Each element is passed to m() on the object returned by its own b().
            0 -> for (o in target as LinkedHashSet<androidx.camera.camera2.internal.o_2>) { o.b().m(o) }
            1 -> (target as androidx.camera.core.p_2).b()
            2 -> (target as DeferredWork).perform()
            3 -> AFLogger.b(target as Array<AFh1ySDK>)
            4 -> {
                val messaging = target as FirebaseMessaging
                val ctx: Context = messaging.c
                z_2.a(ctx)
                val retain = messaging.f()
                // The retention sync runs only on API 29 and above; older devices reach only the
                // trailing f()/e() check.
                if (Build.VERSION.SDK_INT >= 29) {
                    val prefs: SharedPreferences = B_2.a(ctx)
                    // stored is true only when a value exists and differs from retain: a stored
                    // false with retain true gives true. A missing key gives false but still
                    // triggers the send through the contains check below.
                    val stored =
                        prefs.contains("proxy_retention") &&
                        prefs.getBoolean("proxy_retention", false) != retain
                    if (!prefs.contains("proxy_retention") || stored) {
                        val client: IpcChannel = messaging.d.c
                        // The retention flag can only be sent to Play services from this version on.
                        val task = if (client.metadata.versionCode() >= 241100000) {
                            val bundle = Bundle().apply { putBoolean("proxy_retention", retain) }
                            val ipc: IpcClient = IpcClient.getInstance(client.context)
                            // The id is read and incremented under the client's lock, so
                            // concurrent requests get distinct ids.
                            val id = synchronized(ipc) { ipc.nextId++ }
                            ipc.send(IpcRequest(id, 4, bundle))
                        } else {
                            // Older versions get a failed task instead of a request, so the same
                            // listener is attached in both cases.
                            TaskFactory.failed(IOException("SERVICE_NOT_AVAILABLE"))
                        }
                        task.addListener(MeasurementStatusCallback(1), A_2(ctx, retain))
                    }
                }
                // f() is read again here rather than reusing retain, so a change made in between
                // is seen.
                if (messaging.f()) messaging.e()
            }
            5 -> (target as AccountViewModel).loadMenu()
            else -> (target as BrandsViewModel).loadBrands()
        }
    }
}

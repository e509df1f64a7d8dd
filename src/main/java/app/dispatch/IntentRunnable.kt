/*
 * Runnable that, for kind 1, forwards an Intent and a task completion source to i_2.a. For any
 * other kind it refreshes a home activity's bottom navigation and then opens payload as a URI.
 */
package app.dispatch

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.firebase.messaging.i_2
import com.renlelio.android.home.HomeActivity
import navigation.Navigator
import com.google.android.gms.tasks.TaskCompletionSource

class IntentRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val extras: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> i_2.a(target as i_2, payload as Intent?, extras as TaskCompletionSource?)
            else -> {
                val activity = target as HomeActivity
                val url = payload as Uri?
                val navArgs = extras as Bundle?

                activity.getBottomNavController().refresh()
                // A null URI skips navigation, but the refresh still happens.
                url?.let { urlValue ->
                    Navigator.navigateToUriWithDefaults(activity, urlValue, navArgs, 60)
                }
            }
        }
    }
}

/*
 * Runs one of three small tasks, picked by pin, on whatever thread executes it. With pin 0 it
 * clears matching fields on a camera view object. With pin 1 it pushes credentials into a sign-in
 * view model. Any other value shows a toast. record and revision are cast differently in each
 * branch, so the pin must match the types passed in, or run throws ClassCastException.
 */
package app.ui3

import android.util.Log
import android.widget.Toast
import androidx.camera.core.SurfaceRequest
import com.auth0.android.result.Credentials
import com.renlelio.android.checkout.presentation.CheckoutSignInViewModel
import org.acra.ACRA

/**
 * Runs one of three small tasks, chosen by [pin].
 */
class DispatchRunnable(
    @JvmField val pin: Int,
    @JvmField val record: Any?,
    @JvmField val revision: Any?
) : Runnable {

    override fun run() {
        // Any pin other than 0 or 1, negatives included, falls through to the toast branch.
        when (pin) {
            0 -> {
                val viewLayer = record as androidx.camera.view.e_2
                val lantern = revision as SurfaceRequest?
                if (viewLayer.h != null && viewLayer.h === lantern) {
                    // h and g are cleared only when h is the very same object as the passed
                    // request; a different request leaves both untouched.
                    viewLayer.h = null
                    viewLayer.g = null
                }

                // Whatever l holds is run through PreviewStopAction.a and then nulled, so a second
                // run of this branch does nothing here.
                viewLayer.l?.let {
                    (it as PreviewStopAction).a()
                    viewLayer.l = null
                }
            }
            1 -> {
                val guideView = record as CheckoutSignInViewModel
                val ship = revision as Credentials
                guideView.setValue(ship)
            }
            else -> {
                val fellow = record as org.acra.sender.e_2
                val relay = revision as String?
                val c = fellow.a
                // Toast failures, such as calling from a thread without a Looper, are logged
                // rather than thrown.
                try {
                    Toast.makeText(c, relay, Toast.LENGTH_LONG)
                        .show()
                } catch (e: RuntimeException) {
                    Log.w(ACRA.LOG_TAG, "Could not send crash Toast", e)
                }
            }
        }
    }
}

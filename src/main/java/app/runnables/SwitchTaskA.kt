/*
 * Runs one of several unrelated actions on a single target, picking the action by the integer kind
 * given at construction. Each branch casts target to the type that branch expects, so a kind
 * paired with a target of another type fails with ClassCastException only when run, not when
 * built. Any kind outside 0 to 7, negatives included, falls to the last branch, which treats
 * target as a no-argument function and invokes it.
 */
package app.runnables

import android.os.Trace
import androidx.camera.camera2.internal.ProcessingCaptureSession
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFd1fSDK
import com.renlelio.android.category.presentation.category.CategoriesViewModel
import com.renlelio.android.ui.views.ar.colorPicker.ColorPicker
import kotlin.jvm.functions.Function0

/**
 * Both fields are exposed as plain Java fields and read only inside run, so which action runs is
 * fixed once the task is built.
 */
class SwitchTaskA(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val s = target as ProcessingCaptureSession
                androidx.camera.core.impl.I_2.a(s.e)
            }

            1 -> {
                val cancellable = target as com.google.common.util.concurrent.b_2
                cancellable.cancel(true)
            }

            2 -> {
                val ripple = target as androidx.compose.material.ripple.j_2
                androidx.compose.material.ripple.j_2.a(ripple)
            }

            3 -> {
                val compose = target as AndroidComposeViewAccessibilityDelegateCompat
                // Each trace section is closed in finally, so an exception from the measure pass
                // or the semantics check still ends the section it opened and keeps begin and end
                // calls paired.
                Trace.beginSection("measureAndLayout")
                try {
                    compose.d.a(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    compose.o()
                } finally {
                    Trace.endSection()
                }
                // The flag is cleared only after both traced steps return; if either throws, it
                // stays set.
                compose.J = false
            }

            4 -> {
                val nav = target as androidx.room.n_2
                throw NullPointerException()
            }

            5 -> {
                // The cast allows null here, and a null target is handed to the static call
                // unchanged.
                val afd = target as AFd1fSDK?
                AFb1tSDK.e(afd)
            }

            6 -> {
                val vm = target as CategoriesViewModel
                vm.reload();
            }

            7 -> {
                val cp = target as ColorPicker
                ColorPicker.requestAccessibilityFocus(cp)
            }

            else -> {
                // Reached by every unlisted kind; the callback's return value is discarded.
                val callback = target as Function0<*>
                callback.invoke()
            }
        }
    }
}

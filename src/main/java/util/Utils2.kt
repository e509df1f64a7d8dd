/*
 * Groups standalone helpers for reflection, hashing, colour and touch-event handling, and
 * back-navigation wiring. None of them keeps state between calls. As a TextResolver, the object
 * resolves nothing.
 */
package util

import android.view.MotionEvent
import androidx.compose.ui.graphics.P_2
import androidx.compose.ui.input.pointer.l_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.u_2
import androidx.navigation.NavController
import app.navigation.NavigationHandler
import com.renlelio.android.core.base.fragment.TabSelectionHandler
import geometry.Offsets
import reflection.ClassDescriptors
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object Utils2 : TextResolver {

    fun createJob() = kotlinx.coroutines.H0_2(null)

    fun parseLogLevel(name: String?): Int {
        // Matching is case-sensitive, so "debug" throws IllegalArgumentException. Null throws
        // NullPointerException.
        return when (name) {
            null -> throw NullPointerException("Name is null")
            "DEBUG" -> 1
            "WARN" -> 2
            "ERROR" -> 3
            "CRITICAL" -> 4
            else -> {
                throw IllegalArgumentException("No enum constant com.solraren.android.analytics.internal.uigestureinterceptor.webview.WebViewAnalyticsEventProcessor.LogLevel.$name")
            }
        }
    }

    /**
     * Writes the method name, then every parameter's descriptor inside parentheses with no
     * separator, then the return type's descriptor.
     */
    fun methodSignature(method: Method): String = buildString {
        append(method.name)
        append(
            method.parameterTypes.joinToString(
                separator = "",
                prefix = "(",
                postfix = ")"
            ) { ClassDescriptors.descriptorOf(it) })
        append(ClassDescriptors.descriptorOf(method.returnType))
    }

    fun StringBuilder.appendObjectId(instance: u_2?) {
        if (instance == null) {
            append("null")
            return
        }

        // Anonymous classes have an empty simple name, so fall back to the part after the last dot.
        var label = instance::class.java.simpleName
        if (label.isEmpty()) {
            label = instance::class.java.name.substringAfterLast('.')
        }
        append(label)

        append('{')
        // Uses the identity hash, not hashCode(), so two equal but distinct instances get
        // different ids.
        append(Integer.toHexString(System.identityHashCode(instance)))
    }

    fun equalsNullSafe(first: Any?, second: Any?): Boolean {
        // Identity is checked first, so two nulls are equal. A null first argument with a non-null
        // second gives false. Otherwise the first argument's equals decides.
        return first === second || first?.equals(second) ?: false
    }

    fun isMainLooperAvailable(): Boolean =
        try {
            // The Looper is found by reflection, so when android.os.Looper can't be loaded this
            // returns false instead of failing. A null main looper also gives false.
            Class.forName("android.os.Looper")
                .getDeclaredMethod("getMainLooper")
                .invoke(null) != null
        } catch (ignored: ClassNotFoundException) {
            false
        } catch (ignored: NoSuchMethodException) {
            false
        } catch (ignored: IllegalAccessException) {
            false
        } catch (ignored: InvocationTargetException) {
            false
        }


    /**
     * Multiplies the alpha of [color] by [alpha], unless [alpha] is NaN or at least 1.
     */
    fun scaleColor(alpha: Float, color: Long): Long {
        // NaN is tested first because NaN >= 1 is false, so it would otherwise be multiplied into
        // the alpha.
        return if ((alpha.isNaN()) || (alpha >= 1.0f)) color else P_2.b(color, P_2.d(color) * alpha)
    }

    fun addBackCallback(
        navigationHandler: NavigationHandler,
        fragment: Fragment,
        getUpdatedNavController: () -> NavController,
        tabSelectionHandler: TabSelectionHandler? = null
    ) {
        // requireActivity throws if the fragment isn't attached. The nav controller is passed as a
        // function, so it is fetched when called rather than now.
        navigationHandler.configure(
            fragment.requireActivity().onBackPressedDispatcher,
            getUpdatedNavController,
            null,
            tabSelectionHandler
        )
    }

    /**
     * Mixes the bits of a hash code.
     */
    fun murmurMix(value: Int): Int {
        val constant1 = -862048943
        val constant2 = 461845907
        return value.times(constant1) // a wrapping multiplication
            .let { Integer.rotateLeft(it, 15) } // the `rotl` function
            .times(constant2) // a wrapping multiplication
    }

    /**
     * Calculates a hash for value of [Any] type. If [value] is `null` returns `0`.
     */
    fun hashOf(value: Any?): Int {
        // In Kotlin null.hashCode() is 0, and murmurMix(0) stays 0 through both multiplications
        // and the rotation.
        return murmurMix(value.hashCode())
    }

    fun withOffsetMotionEvent(
        pointerEvent: l_2,
        offset: Long,
        block: (MotionEvent) -> Unit,
        cancelled: Boolean = false
    ) {
        // requireNotNull throws IllegalArgumentException with this message when any link in the
        // chain is null.
        val baseEvent = requireNotNull(pointerEvent.b?.b?.b) {
            "The PointerEvent receiver cannot have a null MotionEvent."
        }
        val action = baseEvent.action
        // The event is changed in place. The action is saved first and restored after, and the
        // block sees coordinates shifted by minus the offset: x 50 with an offset x of 10 reads as
        // 40.
        if (cancelled) {
            baseEvent.action = MotionEvent.ACTION_CANCEL
        }
        baseEvent.offsetLocation(-Offsets.getX(offset), -Offsets.getY(offset))
        block(baseEvent)
        // Undo the offset and restore the original action.
        baseEvent.offsetLocation(Offsets.getX(offset), Offsets.getY(offset))
        baseEvent.action = action
    }

    /**
     * Always returns null, whatever the arguments.
     */
    override fun resolve(first: String?, second: String?): String? = null
}

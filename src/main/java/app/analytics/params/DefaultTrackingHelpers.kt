/*
 * Singleton of stateless helpers that share no state, so each can be called on its own in any
 * order; two methods fulfil the interfaces it implements.
 */
package app.analytics.params

import android.content.Context
import androidx.compose.runtime.Composer as i_2
import androidx.compose.ui.text.x_2
import com.google.android.filament.utils.Float4
import g0.e_2
import kotlin.jvm.internal.Intrinsics
import M6.f_2

object DefaultTrackingHelpers : x_2, f_2.a_2 {

    override fun b(value: e_2, other: e_2) =
        value.h(other)

    /**
     * Multiplies the y component by f1, then adds f2: y = 2, f1 = 3 and f2 = 1 give 7.
     */
    fun scaleAndOffsetY(f: Float4, f1: Float, f2: Float) =
        f.y * f1 + f2

    fun buildWithFlags(composer: i_2, z: Boolean, z1: Boolean) =
        with(composer) {
            U(z)
            U(z1)
            Y()
        }

    /**
     * Reads the app's minimum SDK level from its application info and returns it as text.
     */
    override fun a(context: Context) =
        context.applicationInfo?.minSdkVersion?.toString() ?: ""

    // Fails with the given parameter name when first is null, then builds the pair
    fun makePair(first: String?, paramName: String, key: String, value: String): Pair<String, String> {
        // The value of first is checked but not used further; only key and value form the pair.
        Intrinsics.checkNotNullParameter(first, paramName)
        return key to value
    }
}

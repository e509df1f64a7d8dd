/*
 * Stateless adapters: an error-to-result mapper, a JSON parser delegate and a fragment
 * notification. Static helpers add string building, Compose spacers, vector math and camera
 * surface combinations. Each method forwards its arguments and keeps no state between calls.
 */
package app.dispatch

import android.util.JsonReader
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.m0_2
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.c0_2
import com.google.android.filament.utils.Float4
import functional.Function
import host.FragmentHost
import json.JsonTransform
import resources.StringResources
import rewards.VoucherManager

class ConversionHelpers : Function<Throwable, VoucherManager.RewardData>, JsonTransform.ObjectParser<Any?>, FragmentHost.Notification {
    /**
     * Every failure, whatever its type, becomes a result flagged with an error.
     */
    override fun apply(it: Throwable): VoucherManager.RewardData = VoucherManager.RewardData(hasError = true)

    override fun parse(reader: JsonReader): Any? = JsonTransform.read(reader)

    /**
     * onAttach is ignored, so callbacks get the fragment either way.
     */
    override fun dispatch(callbacks: FragmentHost.Callbacks, fragment: FragmentHost, onAttach: Boolean) {
        callbacks.handle(fragment)
    }

    companion object {
        @JvmStatic
        fun appendPair(
            buffer: StringBuilder,
            key: String,
            value: String,
        ): String {
            // No separator goes between key and value, and the returned string holds everything
            // already in buffer.
            buffer.append(key)
            buffer.append(value)
            return buffer.toString()
        }

        // Emits a spacer built from [size] and [modifier], then resolves the string resource [resId].
        @JvmStatic
        fun addSpacerAndGetString(
            size: Float,
            modifier: androidx.compose.ui.Modifier.Companion,
            composer: androidx.compose.runtime.Composer,
            resId: Int,
            stringComposer: androidx.compose.runtime.Composer,
        ): String {
            c0_2.a(modifier.height(size), composer)
            return StringResources.get(resId, stringComposer)
        }

        @JvmStatic
        fun zScaledOffset(vec: Float4, scale: Float, offset: Float): Float {
            // With z 2, scale 3 and offset 1 the result is 7.
            return (vec.z * scale) + offset
        }

        @JvmStatic
        fun addConfig(
            attachedSurfaceResolution: SurfaceConfig.ConfigType,
            target: SurfaceConfig.ConfigSize,
            combination: m0_2,
            combinations: ArrayList<m0_2>,
            current: m0_2,
        ): m0_2 {
            // The new config goes into combination, the list receives current, and the caller gets
            // a newly constructed m0_2.
            combination.a(SurfaceConfig.a(attachedSurfaceResolution, target))
            combinations.add(current)
            return m0_2()
        }
    }
}

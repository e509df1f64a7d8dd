/*
 * An instance implements several callback interfaces, and each override passes its call straight
 * through: it returns the registrar's components, reads a JSON object, or forwards a host event.
 * The companion holds static helpers for decoding a JSON field, emitting spacing, and building
 * strings. None of the shown members keeps state between calls.
 */
package androidx.compose.animation

import android.util.JsonReader
import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.c0_2
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import fragments.FragmentHost
import json.JsonTransform
import org.json.JSONObject
import app.compose.AppTheme
import app.ui.typography.Spacing
import wallet.RegistrarProcessor

class a_2 :
    androidx.core.view.f_2.b_2,
    FragmentHost.Notification,
    RegistrarProcessor,
    JsonTransform.ObjectParser {

    companion object {

        @JvmStatic
        fun g(jsonValues: JSONObject, key: String, optString: String): String {
            // The third parameter is never read. Only the value stored under key reaches m_2.b,
            // and that call's result is returned.
            val decoded: String = com.salesforce.marketingcloud.internal.m_2.b(jsonValues.optString(key))
            return decoded
        }

        @JvmStatic
        fun d(
            f: Float,
            modifier: androidx.compose.ui.Modifier.Companion,
            composer: androidx.compose.runtime.Composer,
            themeComposer: androidx.compose.runtime.Composer
        ): Spacing {
            // Passes b0_2.f(f, modifier) to c0_2.a through composer, then reads the theme spacing
            // through themeComposer.
            c0_2.a(b0_2.f(f, modifier), composer)
            return AppTheme.spacing(themeComposer)
        }

        @JvmStatic
        fun e(builder: java.lang.StringBuilder, f: Float, c: Char): String {
            // Writes into the caller's builder and returns its full contents, so the builder still
            // holds the appended text afterward.
            builder.append(f)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun f(
            builder: java.lang.StringBuilder,
            z: Boolean,
            s: String
        ): String {
            builder.append(z)
            builder.append(s)
            return builder.toString()
        }

    }

    override fun process(registrar: ComponentRegistrar): List<Component<*>> {
        val x = registrar.getComponents()
        return x
    }

    override fun parse(reader: JsonReader): Any? {
        val result = JsonTransform.readObject(reader)
        return result
    }

    override fun notifyListener(fragment: FragmentHost.Listener, state: FragmentHost, ignore: Boolean) {
        // Only state is forwarded, and the ignore flag is not read.
        fragment.onHostEvent(state)
    }

}

/*
 * Holds static string and Compose helpers next to near-empty interface implementations: onError
 * drops every exception, and notifyListener only fires the listener's onEvent.
 */
package app.bridge

import androidx.compose.runtime.Composer as i_2
import app.disposables.Disposable
import app.host.FragmentHost
import java.util.Locale

class AppHelpers : androidx.core.view.f_2.a_2, FragmentHost.ListenerNotifier, Disposable {

    override fun onError(e: Exception) {}

    override fun notifyListener(listener: FragmentHost.Listener, host: FragmentHost, flag: Boolean) {
        listener.onEvent()
    }

    companion object {
        @JvmStatic
        fun StringBuilder.appendChar(string: String, suffix: Char): String {
            append(string).append(suffix)
            return toString()
        }

        @JvmStatic
        fun lowerCase(locale: Locale, localeName: String, value: String, targetLocale: Locale, message: String): String {
            return value.lowercase(targetLocale)
        }

        @JvmStatic
        fun setGroupContent(key: Int, composer: i_2, value: Int, function: Function2<Any?, Int, Unit>) {
            composer.B(key)
            composer.u(value, function)
        }
    }
}

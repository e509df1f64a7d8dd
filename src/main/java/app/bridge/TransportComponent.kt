/*
 * Implements TransportFactory by passing each event straight to TransportRegistrar.c, and adds
 * static string-building helpers.
 */
package app.bridge

import wallet.TransportEvent
import wallet.TransportFactory

import com.google.firebase.datatransport.TransportRegistrar

class TransportComponent : TransportFactory {
    override fun create(event: TransportEvent) : Any {
        return TransportRegistrar.c(event)
    }

    companion object {
        @JvmStatic
        fun String.concat(other: StringBuilder): String {
            return StringBuilder(this).append(other as Any).toString()
        }

        @JvmStatic
        fun StringBuilder.appendChar(value: Boolean, suffix: Char): String {
            append(value).append(suffix)
            return toString()
        }

        @JvmStatic
        fun Array<Any?>.format(length: Int, format: String, message: String): String {
            return java.lang.String.format(format, *java.util.Arrays.copyOf(this, length))
        }
    }
}

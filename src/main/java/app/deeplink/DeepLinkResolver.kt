/*
 * Declares a resolver that maps a Uri to a title and a URL, plus a companion holding two regular
 * expressions and two builders of app-scheme link strings. The home redirect link carries a target
 * tab, a source URI without its query, and that query re-encoded as JSON.
 */
package app.deeplink

import android.net.Uri
import android.os.Bundle
import app.util2.putParsedValue
import com.renlelio.android.core.models.enums.BottomNavTabType
import org.json.JSONObject
import java.util.regex.Pattern

interface DeepLinkResolver {
    fun getLinkTitle(uri: Uri): String
    fun getLinkUrl(uri: Uri): String

    companion object DeepLinkBuilder {

        /**
         * Unanchored: "N-" followed by word characters, so find() can locate it inside a longer
         * string.
         */
        val rewardIdPattern: Pattern = Pattern.compile("N-\\w+")

        // "C" or "c" followed only by digits
        val pageCodePattern: Pattern = Pattern.compile("^([Cc])[0-9]+$")

        /**
         * Parameters appear in the order they are appended. needsLogin is always true, and the Int
         * and Booleans are written with toString(); for example, tabPosition 2 gives
         * tabPosition=2.
         */
        fun buildAccountMenuUri(
            tabPosition: Int,
            rewardId: String?,
            teldaRia: Boolean,
            emailMismatch: Boolean
        ) =
            Uri.Builder()
                .scheme("com.android.navjlapp")
                .authority("www.shop.example")
                .appendPath("account_menu")
                .appendQueryParameter(
                    "needsLogin",
                    true.toString()
                )
                .appendQueryParameter(
                    "tabPosition",
                    tabPosition.toString()
                )
                .appendQueryParameter(
                    "teldaRia",
                    teldaRia.toString()
                )
                .appendQueryParameter(
                    "emailMismatch",
                    emailMismatch.toString()
                )
                .appendQueryParameter("rewardId", rewardId)
                .toString()

        fun buildHomeRedirectUri(
            type: BottomNavTabType,
            uri: Uri? = null
        ): String =
            Uri.Builder()
                .scheme("com.android.openjlapp")
                .authority("www.shop.example")
                .appendPath("home_redirection")
                .appendQueryParameter("tabType", type.value)
                .appendQueryParameter(
                    "uri",
                    uri?.buildUpon()
                        ?.clearQuery()?.build()
                        ?.toString()
                )
                .appendQueryParameter(
                    "bundle",
                    uri?.queryParameterNames?.let { names ->
                        if (names.isEmpty()) null else Bundle().apply {
                            // An empty query yields no bundle. getQueryParameter gives each name's
                            // first decoded value, which is passed to putParsedValue on the
                            // Bundle.
                            names.forEach { name ->
                                putParsedValue(
                                    name,
                                    uri.getQueryParameter(name)
                                )
                            }
                        }
                    }?.let { bundle ->
                        JSONObject().apply {
                            // JSONObject.wrap makes each Bundle value JSON-compatible under the
                            // same key.
                            bundle.keySet().forEach { key ->
                                put(key, JSONObject.wrap(bundle[key]))
                            }
                        }
                    }.toString()
                )
                .toString()
    }
}

/*
 * Receives the outcome of routing a link: an error, a web URL or a deeplink.
 */
package app.deeplink3

import android.net.Uri

interface DeeplinkListener {

    fun onError(error: String)

    fun onOpenWebUrl(url: String?)

    fun onOpenDeeplink(uri: Uri)
}

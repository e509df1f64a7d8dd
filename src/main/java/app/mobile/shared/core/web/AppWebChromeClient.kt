package app.mobile.shared.core.web

import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient

/**
 * The chrome client of the app's web pages. A page whose web view enables geolocation gets the
 * location it asks for.
 */
open class AppWebChromeClient : WebChromeClient() {

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        callback?.invoke(origin, true, false)
    }
}

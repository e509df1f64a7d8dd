package deeplink

import android.net.Uri

/** Tells AppsFlyer OneLink links, which are served from a onelink.me host, from other web links. */
object OneLinkHelper {
    fun isOneLink(uri: Uri): Boolean = uri.host?.let { it == "onelink.me" || it.endsWith(".onelink.me") } == true
}

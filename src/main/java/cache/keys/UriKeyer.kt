package cache.keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.k_2
import coil.util.f_2

/** A [Keyer] that converts [Uri]s with the scheme `android.resource` to a string containing both the [Uri] and the current night mode. */
internal class UriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: k_2): String {
        val uri = data
        // Only android.resource URIs get the night-mode suffix, because their resources can differ
        // between light and dark modes.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val configuration = options.a.resources.configuration
            val bitmapConfigs = f_2.a
            // The masked uiMode is 16 for night-no and 32 for night-yes, so one URI yields
            // "<uri>-16" and "<uri>-32" as distinct keys.
            uri.toString() + '-' + (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            uri.toString()
        }
    }
}

/*
 * Opens a URL in a Custom Tab after adding a fixed tracking query parameter and a consent
 * parameter from the privacy repository. An empty URL does nothing.
 */
package app.actions3

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.core.tracking.CheckoutErrorReporter
import privacy.consent.DataPrivacyConsent

class BrowserLauncher(val dataPrivacyRepository: DataPrivacyConsent, val diagnosticHelper: CheckoutErrorReporter) {

    companion object {

        private const val DEFAULT_PACKAGE = "com.android.chrome"
        private const val URL_PARAM_SCAMPER = "s_appdroid"
        private const val URL_PARAM_VALUE = "1"
    }

    fun openUrl(context: Context, url: String, preferOpenInDefaultBrowser: Boolean) {
        if (url.isNotEmpty())
            try {
                val uri = Uri.parse(url).buildUpon()

                // The fixed parameter is added only when the URL lacks it, so an existing value is
                // kept rather than duplicated.
                if (uri.build().getQueryParameter(URL_PARAM_SCAMPER) == null) {
                    uri.appendQueryParameter(URL_PARAM_SCAMPER, URL_PARAM_VALUE)
                }
                val consent = dataPrivacyRepository.getEnsConsent()
                // The consent pair is always appended, with first as the key and second as the
                // value.
                uri.appendQueryParameter(consent.first, consent.second)

                CustomTabsIntent.Builder().build().apply {
                    // A missing or disabled Chrome falls back to the system's choice of browser
                    val browserPackage = if (preferOpenInDefaultBrowser) {
                        try {
                            if (context.packageManager.getApplicationInfo(DEFAULT_PACKAGE, 0).enabled) DEFAULT_PACKAGE else null
                        } catch (e: PackageManager.NameNotFoundException) {
                            null
                        }
                    } else null
                    // A null package leaves the browser choice to the system.
                    intent.setPackage(browserPackage)
                    launchUrl(context, uri.build())
                }
            } catch (e: Exception) {
                // Failures from parsing, consent lookup or launching are recorded here and not
                // rethrown.
                diagnosticHelper.recordException(e)
            }
    }
}

/*
 * Routes a tap on a special banner to a single view action chosen from its settings.
 */
package com.renlelio.android.plp

import com.renlelio.android.core.appconfig.data.model.SpecialBannerSettings

internal class SpecialBannerClick(private val receiver: ProductListPresenter) :
    Function1<SpecialBannerSettings, Unit> {
    override fun invoke(p1: SpecialBannerSettings) {
        val contentRenderPath = p1.contentRenderPath
        val url = p1.url
        val phoneNumber = p1.phoneNumber
        val hasTitle = contentRenderPath.isNotBlank()
        val view = receiver.view
        // The first non-blank target wins: content path, then URL, then phone number
        if (hasTitle) {
            (view as PlpListener).showTitle(contentRenderPath)
        } else {
            // Reached only when contentRenderPath is blank; for example, an empty path with a
            // non-blank URL passes the URL to showErrorMessage.
            if (url.isNotBlank()) {
                (view as PlpListener).showErrorMessage(url)
            } else {
                // The SMS text goes along with the phone number; if all three targets are blank,
                // nothing is shown.
                if (phoneNumber.isNotBlank()) {
                    (view as PlpListener).showDeliveryMessage(phoneNumber, p1.smsText)
                }
            }
        }
    }
}

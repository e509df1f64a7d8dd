/*
 * Replaces placeholder tokens in two URL fields of a settings response with values from the stored
 * API data, and runs as the RxJava Function step of the fetch chain. The replaced fields are set
 * through copy calls and the new response is returned.
 */
package app.abtest.data

import com.renlelio.android.core.appconfig.data.model.SettingsResponse
import io.reactivex.rxjava3.functions.Function

internal class SettingsDomainMapper(
        private val repository: ConfigRepository,
        private val mode: Int
) : Function<SettingsResponse, SettingsResponse> {

    override fun apply(t: SettingsResponse): SettingsResponse {
        var settingsResponse = t
        // Only mode 3 substitutes the custom product placeholders; any other mode returns the response unchanged
        if (mode == 3) {
            repository.networkPreferencesManager.apiData.let {
                // For example, a vat URL that contains {CUSTOM_PRODUCT_DOMAIN} gets the stored
                // custom product domain in its place. A URL without the token passes through
                // unchanged, because replace finds nothing to match.
                settingsResponse = settingsResponse.copyWithLinks(
                    apiURLs = settingsResponse.apiURLs.copy(
                        vat = settingsResponse.apiURLs.vat.replace("{CUSTOM_PRODUCT_DOMAIN}", it.customBaseProductDomain)
                    ),
                    interceptLinks = settingsResponse.interceptLinks.copy(
                        continueShopping = settingsResponse.interceptLinks.continueShopping.replace("{CUSTOM_PRODUCT}", it.customBaseProductNoSlashUrl)
                    )
                )
            }
        }
        return settingsResponse
    }
}

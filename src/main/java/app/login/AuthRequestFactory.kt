/*
 * Builds an Auth0 web login request. Extra authorize parameters come from the analytics model, the
 * initial screen and a consent pair. These go onto a WebAuthProvider builder together with Custom
 * Tabs options, the scheme, the connection, the scope and the audience. The builder is returned
 * without being started, so the caller launches it.
 */
package app.login

import auth.model.Auth0Data
import auth.model.AuthAnalyticsModel
import com.auth0.android.Auth0
import com.auth0.android.provider.BrowserPicker
import com.auth0.android.provider.CustomTabsOptions
import com.auth0.android.provider.WebAuthProvider
import privacy.consent.DataPrivacyConsent

class AuthRequestFactory(
    val auth0: Auth0,
    val authData: Auth0Data,
    val analyticsModel: AuthAnalyticsModel,
    val dataPrivacyRepository: DataPrivacyConsent
) : AuthRequestSource {

    override fun createAuthRequest(defaultBrowserId: Int, initialScreen: String): WebAuthProvider.Builder {
        return createAuthBuilder(defaultBrowserId, createAnalyticsParams(initialScreen))
    }

    private fun createAnalyticsParams(initialScreen: String): Map<String, Any?> {
        val params = mutableMapOf<String, Any?>()

        params["prompt"] = analyticsModel.prompt
        params["initialScreen"] = initialScreen
        params["rid"] = analyticsModel.rid
        params["rsid"] = analyticsModel.rsid
        params["vid"] = analyticsModel.vid

        // Only the checkout_native screen gets a guest checkout callback URL, built from the
        // scheme and the Auth0 domain.
        if (initialScreen == "checkout_native") {
            params["guest_checkout_url"] = "${authData.scheme}://${authData.auth0Domain}/android/com.shop.app/callback/guest"
        }

        // The consent pair's first value is used as the key and its second as the value, and a key
        // equal to an earlier one overwrites that entry.
        dataPrivacyRepository.getEnsConsent().apply {
            params[first] = second
        }

        return params
    }

    private fun createAuthBuilder(defaultBrowserId: Int, authParams: Map<String, Any?>): WebAuthProvider.Builder {
        val builder = WebAuthProvider.login(auth0)

        builder.withCustomTabsOptions(
            CustomTabsOptions.newBuilder()
                .showTitle(true)
                .withToolbarColor(defaultBrowserId)
                .withBrowserPicker(BrowserPicker.newBuilder().build())
                .build()
        )

        // Logs a warning when the scheme is not lowercase
        builder.withScheme(authData.scheme)
        builder.withConnection("ATG")

        // Parameters with a null value are skipped
        builder.withParameters(authParams)

        // Including offline_access in the scope asks Auth0 for a refresh token along with the ID
        // and access tokens.
        builder.withScope("openid profile email offline_access")
        builder.withAudience("https://api.shop.example")

        return builder
    }

}

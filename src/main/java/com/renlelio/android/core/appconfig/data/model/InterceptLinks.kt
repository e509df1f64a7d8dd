package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

/**
 * Links on the web app that aren't handled by deep links.
 */
data class InterceptLinks(
    /**
     * Text for the button that goes from basket to fulfilment.
     */
    @SerializedName("continueShopping")
    val continueShopping: String = "",
    /**
     * Text for the internal button that goes from basket to login screen for guest shoppers.
     */
    @SerializedName("continueShoppingSignup")
    val continueShoppingSignUp: String = "",
    /**
     * Text for the timeout button that appears on the basket screen.
     */
    @SerializedName("timeout")
    val timeout: String = "",
    /**
     * Text for "My Basket" when is used as a tab that goes to the basket page.
     */
    @SerializedName("basket")
    val basket: String = "",
    /**
     * A link to intercept the click and move to the next screen.
     */
    @SerializedName("navigateMoreToIntercept")
    val navigateMoreToIntercept: String = "",
    /**
     * Text for Navigate More header link that does not get intercepted.
     */
    @SerializedName("navigateMoreToOpen")
    val navigateMoreToOpen: String = "",
    /**
     * A link to intercept the click and open the Contact Us screen.
     */
    @SerializedName("contactUsToIntercept")
    val contactUsToIntercept: String = "",
    /**
     * Contact Us link that does not get intercepted.
     */
    @SerializedName("contactUsToOpen")
    val contactUsToOpen: String = "",
    /**
     * A link to intercept the click and open rewards screen.
     */
    @SerializedName("redirectToRewards")
    val redirectToRewards: String = "",

    /**
     * List of links that should open in browser.
     */
    @SerializedName("openInBrowser")
    val openInBrowser: List<String> = emptyList(),
    /**
     * The path of the page that ends a successful checkout.
     */
    @SerializedName("checkoutSuccessful")
    val checkoutSuccessful: String = ""
)

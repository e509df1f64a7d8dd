package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Links on the web app that aren't handled by deep links.
 */
data class InterceptLinks(
    /**
     * Text for the button that goes from basket to fulfilment.
     */
    @b_2("continueShopping")
    val continueShopping: String = "",
    /**
     * Text for the internal button that goes from basket to login screen for guest shoppers.
     */
    @b_2("continueShoppingSignup")
    val continueShoppingSignUp: String = "",
    /**
     * Text for the timeout button that appears on the basket screen.
     */
    @b_2("timeout")
    val timeout: String = "",
    /**
     * Text for "My Basket" when is used as a tab that goes to the basket page.
     */
    @b_2("basket")
    val basket: String = "",
    /**
     * A link to intercept the click and move to the next screen.
     */
    @b_2("navigateMoreToIntercept")
    val navigateMoreToIntercept: String = "",
    /**
     * Text for Navigate More header link that does not get intercepted.
     */
    @b_2("navigateMoreToOpen")
    val navigateMoreToOpen: String = "",
    /**
     * A link to intercept the click and open the Contact Us screen.
     */
    @b_2("contactUsToIntercept")
    val contactUsToIntercept: String = "",
    /**
     * Contact Us link that does not get intercepted.
     */
    @b_2("contactUsToOpen")
    val contactUsToOpen: String = "",
    /**
     * A link to intercept the click and open rewards screen.
     */
    @b_2("redirectToRewards")
    val redirectToRewards: String = "",

    /**
     * List of links that should open in browser.
     */
    @b_2("openInBrowser")
    val openInBrowser: List<String> = emptyList(),
    /**
     * The path of the page that ends a successful checkout.
     */
    @b_2("checkoutSuccessful")
    val checkoutSuccessful: String = ""
)

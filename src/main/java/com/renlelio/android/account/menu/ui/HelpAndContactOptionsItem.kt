/*
 * Holds one help-and-contact option: which entry it is, its display name, and an optional URL plus
 * a flag and title for opening it in a web view.
 */
package com.renlelio.android.account.menu.ui

import app.ui.stub.ViewTypes

data class HelpAndContactOptionsItem(
    val item: HelpAndContactOptionsItems,
    val name: String,
    val url: String? = null,
    val openInWebView: Boolean = false,
    val webViewTitle: String? = null,
    override val type: String = "HELP_AND_CONTACT_ITEM",
    override val adapterItemId: String = type,
) : ViewTypes(true) {

    enum class HelpAndContactOptionsItems {
        ACCESSIBILITY,
        CUSTOMER_SERVICES,
        CONTACT_US,
        SECURITY_AND_PRIVACY,
        FREQUENTLY_ASKED_QUESTIONS,
        SHOP_FINDER,
        HELP_WITH_ORDER,
        OUR_PRICE_PROMISE,
    }
}

/*
 * Describes one help-and-contact row for the list adapter: which option it is, its display name
 * and the URL it opens. Type and adapter id both default to HELP_AND_CONTACT_ITEM.
 */
package com.renlelio.android.account.model

import app.ui.stub.ViewTypes

data class HelpAndContactOptionsMenu(
    val item: HelpAndContactOptionsItems,
    val name: String,
    val url: String,
    override val type: String = "HELP_AND_CONTACT_ITEM",
    override val adapterItemId: String = "HELP_AND_CONTACT_ITEM",
) : ViewTypes(true) {

    enum class HelpAndContactOptionsItems {
        CUSTOMER_SERVICES,
        CONTACT_US,
        SECURITY_AND_PRIVACY,
    }
}

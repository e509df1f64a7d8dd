/*
 * Declares the drawer menu identifiers as compile-time string constants in a companion, so callers
 * use them as DrawerMenuItem.X without implementing the interface.
 */
package com.renlelio.android.account.model

/**
 * Identifiers of the drawer menu items
 */
interface DrawerMenuItem {

    /**
     * Each value equals its own name, and FIRST_TO_BUY is the default adapterItemId of both
     * first-to-buy models.
     */
    companion object {
        const val JOIN_NOW = "JOIN_NOW"
        const val MY_JL_CARD = "MY_JL_CARD"
        const val MY_DETAILS = "MY_DETAILS"
        const val FIRST_TO_BUY = "FIRST_TO_BUY"
        const val PUSH_NOTIFICATIONS = "PUSH_NOTIFICATIONS"
        const val PARTNER_DISCOUNT = "PARTNER_DISCOUNT"
        const val IN_STORE_MODE = "IN_STORE_MODE"
        const val REWARDS_AND_TREATS = "REWARDS_AND_TREATS"
        const val SHOP_FINDER = "SHOP_FINDER"
        const val OUR_SERVICES = "OUR_SERVICES"
        const val OUR_EVENTS = "OUR_EVENTS"
        const val ORDERS = "ORDERS"
        const val ORDERS_AND_IN_STORE_RECEIPTS = "ORDERS_AND_IN_STORE_RECEIPTS"
        const val HELP_AND_CONTACT = "HELP_AND_CONTACT"
        const val APP_FEEDBACK = "APP_FEEDBACK"
        const val SIGN_OUT = "SIGN_OUT"
    }
}

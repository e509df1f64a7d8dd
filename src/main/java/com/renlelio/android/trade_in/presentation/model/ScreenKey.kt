/*
 * Names each screen of the trade-in flow with one constant, seven in all.
 */
package com.renlelio.android.trade_in.presentation.model

enum class ScreenKey {
    TRADE_IN_COMPLETED,
    SEARCH_YOUR_DEVICE,
    YOU_ARE_TRADING_IN,
    TELL_US_ABOUT_YOUR_DEVICE,
    TELL_US_ABOUT_YOUR_DEVICE_SUMMARY,
    PAYMENT_OPTIONS,
    QUOTE_SUMMARY
}

/*
 * Declares the member-injection entry point for TradeInDialogFragment.
 */
package com.renlelio.android.trade_in.presentation;

public interface TradeInDialogInjector {
    void injectTradeInDialog(TradeInDialogFragment tradeInDialogFragment);
}

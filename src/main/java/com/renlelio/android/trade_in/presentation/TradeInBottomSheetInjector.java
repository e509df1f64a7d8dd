/*
 * Declares the member-injection entry point for TradeInBottomSheetDialogFragment.
 */
package com.renlelio.android.trade_in.presentation;

public interface TradeInBottomSheetInjector {

    void injectTradeInBottomSheet(TradeInBottomSheetDialogFragment tradeInBottomSheetDialogFragment);
}

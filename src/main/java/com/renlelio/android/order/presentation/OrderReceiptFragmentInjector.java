/*
 * Hook on the component that the base class calls once to inject an OrderReceiptFragment.
 */
package com.renlelio.android.order.presentation;

public interface OrderReceiptFragmentInjector {
  void injectOrderReceipt(OrderReceiptFragment fragment);
}

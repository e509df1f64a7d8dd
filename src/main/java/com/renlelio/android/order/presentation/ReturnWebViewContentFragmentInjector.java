/*
 * Hook on the component that the base class calls once to inject a ReturnWebViewContentFragment.
 */
package com.renlelio.android.order.presentation;

public interface ReturnWebViewContentFragmentInjector {
    void injectReturnWebViewContent(ReturnWebViewContentFragment fragment);
}

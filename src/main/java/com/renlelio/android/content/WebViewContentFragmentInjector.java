/*
 * Declares the single member-injection entry point for WebViewContentFragment.
 */
package com.renlelio.android.content;

public interface WebViewContentFragmentInjector {
    void injectWebViewContentFragment(WebViewContentFragment fragment);
}

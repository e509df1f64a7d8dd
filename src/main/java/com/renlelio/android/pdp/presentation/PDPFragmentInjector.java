/*
 * Injection entry point that BasePDPFragment calls on its first attach.
 */
package com.renlelio.android.pdp.presentation;

public interface PDPFragmentInjector {
    void injectPDPFragment(PDPFragment pdpFragment);
}

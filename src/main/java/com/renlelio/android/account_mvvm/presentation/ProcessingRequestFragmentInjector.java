/*
 * Declares the inject call that ProcessingRequestHiltBase makes on its component.
 */
package com.renlelio.android.account_mvvm.presentation;

public interface ProcessingRequestFragmentInjector {
    void inject(ProcessingRequestFragment processingRequestFragment);
}

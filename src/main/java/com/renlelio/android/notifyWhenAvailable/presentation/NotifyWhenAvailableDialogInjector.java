/*
 * Implemented by the component that NotifyWhenAvailableDialogBase casts to when injecting its
 * fragment.
 */
package com.renlelio.android.notifyWhenAvailable.presentation;

public interface NotifyWhenAvailableDialogInjector {
    public void injectDialog(NotifyWhenAvailableDialogFragment fragment);
}

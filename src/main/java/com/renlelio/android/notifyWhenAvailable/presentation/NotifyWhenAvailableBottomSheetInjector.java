/*
 * Implemented by the component that NotifyWhenAvailableBottomSheetBase casts to when injecting its
 * fragment.
 */
package com.renlelio.android.notifyWhenAvailable.presentation;

public interface NotifyWhenAvailableBottomSheetInjector {
    public void injectBottomSheet(NotifyWhenAvailableBottomSheetDialogFragment fragment);
}

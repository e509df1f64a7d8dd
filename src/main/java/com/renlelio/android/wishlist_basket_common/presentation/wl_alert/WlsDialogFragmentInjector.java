/*
 * Implemented by the dialog's component; HiltWlAlertDialog passes itself here once, on attach.
 */
package com.renlelio.android.wishlist_basket_common.presentation.wl_alert;

public interface WlsDialogFragmentInjector {
    void inject(WLsDialogFragment fragment);
}

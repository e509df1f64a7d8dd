package com.renlelio.android.productSectionDetail.presentation;

/**
 * Injects dependencies into a {@link ProductSectionDetailDialogFragment}.
 */
public interface ProductSectionDetailDialogInjector {

    /**
     * Allow Hilt dependencies to be injected into the dialog fragment.
     *
     * @param dialog Dialog fragment.
     */
    void inject(ProductSectionDetailDialogFragment dialog);

}

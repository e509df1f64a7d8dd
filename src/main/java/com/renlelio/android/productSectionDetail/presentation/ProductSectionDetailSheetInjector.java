package com.renlelio.android.productSectionDetail.presentation;

/**
 * Injects dependencies into a {@link ProductSectionDetailBottomSheetDialogFragment}.
 */
public interface ProductSectionDetailSheetInjector {

    /**
     * Allow Hilt dependencies to be injected into the dialog fragment.
     *
     * @param dialogSheet Dialog sheet fragment.
     */
    void inject(ProductSectionDetailBottomSheetDialogFragment dialogSheet);

}

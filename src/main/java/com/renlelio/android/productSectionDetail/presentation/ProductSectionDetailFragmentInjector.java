package com.renlelio.android.productSectionDetail.presentation;

/**
 * Injects dependencies into a {@link ProductSectionDetailFragment}.
 */
public interface ProductSectionDetailFragmentInjector {

    /**
     * Allow Hilt dependencies to be injected into the fragment.
     *
     * @param fragment Fragment.
     */
    void inject(ProductSectionDetailFragment fragment);

}

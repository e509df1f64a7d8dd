package com.renlelio.android.plp_new.presentation;

/**
 * Injects dependencies into a {@link PlpFragment}.
 */
public interface PlpFragmentInjector {

    /**
     * Allow Hilt dependencies to be injected into the fragment.
     *
     * @param fragment Fragment.
     */
    void inject(PlpFragment fragment);

}

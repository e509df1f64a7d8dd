/*
 * Injection hook that PlpBaseFragment casts its generated component to.
 */
package com.renlelio.android.plp;

public interface PlpFragmentInjector {
    void injectPlpFragment(PlpFragment fragment);
}

/*
 * Contract the fragment's generated component is cast to, so that it can inject HomeFragment.
 */
package com.renlelio.android.home;

public interface HomeFragmentInjector {
    void injectFragment(HomeFragment homeFragment);
}

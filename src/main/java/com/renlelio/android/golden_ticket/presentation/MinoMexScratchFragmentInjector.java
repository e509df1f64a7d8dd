/*
 * Contract the fragment component implements so the Hilt base class can inject a
 * MinoMexScratchFragment.
 */
package com.renlelio.android.golden_ticket.presentation;

public interface MinoMexScratchFragmentInjector {
    void injectMinoMexScratchFragment(MinoMexScratchFragment fragment);
}

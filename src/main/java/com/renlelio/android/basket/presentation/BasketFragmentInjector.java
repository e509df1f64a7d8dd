/*
 * Injection target that BasketBaseFragment casts its generated component to.
 */
package com.renlelio.android.basket.presentation;

public interface BasketFragmentInjector {
    public void inject(BasketFragment fragment);
}

package com.renlelio.android.checkout

/** Implemented by the fragment component; [checkout.BaseMvpFragment] injects through it. */
interface CheckoutFragmentInjector {
    fun injectCheckoutFragment(instance: CheckoutFragment)
}

package com.renlelio.android.account.address_form

import checkout.presenter.CheckoutView

/**
 * One callback class for several call sites; the kind picks what it does with its target and the
 * argument. Kind 2 loads the target url in the checkout view it receives.
 */
class LayoutPlacementAction(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (kind) {
        2 -> (p1 as CheckoutView).loadUrl(target as String)
        else -> Unit
    }
}

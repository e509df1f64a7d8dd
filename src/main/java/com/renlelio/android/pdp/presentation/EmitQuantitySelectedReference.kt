/*
 * Function object that sets the view model's quantity to each integer passed in.
 */
package com.renlelio.android.pdp.presentation


internal class EmitQuantitySelectedReference(private val receiver: PDPViewModel) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        receiver.quantity = p1
    }
}

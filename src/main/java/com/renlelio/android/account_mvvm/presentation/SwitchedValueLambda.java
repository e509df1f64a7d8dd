/*
 * Function0 that always returns the captured boolean, boxed as a Boolean. switching_field only
 * chooses which static member is read first: 0 reads MyJLCardFragment.Companion, and any other
 * value reads OrderItemDelegate.OrderItemViewHolder.delegatedProperties.
 */
package com.renlelio.android.account_mvvm.presentation;

import app.oblelix.ui.OrderItemDelegate;

import kotlin.jvm.functions.Function0;

public final class SwitchedValueLambda implements Function0 {
    public final int switching_field;
    public final boolean value;

    @Override
    public final Object invoke() {
        // Both branches return the same value, so switching_field never changes the result.
        switch (this.switching_field) {
            case 0: {
                MyJLCardFragment.Companion companion = MyJLCardFragment.Companion;
                return this.value;
            }
            default: {
                Jh.k_2<Object>[] properties = OrderItemDelegate.OrderItemViewHolder.delegatedProperties;
                return this.value;
            }
        }
    }

    public SwitchedValueLambda(int i, boolean z) {
        this.switching_field = i;
        this.value = z;
    }
}

/*
 * A no-argument Kotlin function that returns the boolean it was built with, boxed as a Boolean;
 * the kind field changes nothing in the result.
 */
package com.renlelio.android.home;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import store.StoreItemView;

public final class ConstantFlagFunction implements Function0 {
    public final int kind;
    public final boolean flag;

    public ConstantFlagFunction(int i, boolean z) {
        this.kind = i;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 and every other kind return the same flag. The kind only picks which static
        // member is read first, and reading it initializes HomeActivity or StoreItemView if that
        // class has not been initialized yet.
        switch (this.kind) {
            case 0:
                HomeActivity.Companion companion = HomeActivity.Companion;
                return this.flag;
            default:
                KProperty<Object>[] kPropertyArr = StoreItemView.$$delegatedProperties;
                return this.flag;
        }
    }
}

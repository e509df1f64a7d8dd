/*
 * Function0 that returns the boolean given at construction, boxed as a Boolean, after reading
 * MyJLCardFragment's static Companion field.
 */
package com.renlelio.android.account_mvvm.presentation;

import kotlin.jvm.functions.Function0;

public final class BooleanValueLambda implements Function0 {
    public final boolean value;

    public BooleanValueLambda(boolean z) {
        this.value = z;
    }

    @Override
    public final Object invoke() {
        MyJLCardFragment.Companion companion = MyJLCardFragment.Companion;
        return this.value;
    }
}

/*
 * No-argument function that returns the negation of its stored flag as a boxed Boolean. For
 * example, when built with true, it returns false.
 */
package com.renlelio.android.home;

import kotlin.jvm.functions.Function0;

public final class NotFlagFunction implements Function0 {
    public final boolean flag;

    public NotFlagFunction(boolean z) {
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HomeActivity.Companion companion = HomeActivity.Companion;
        return !this.flag;
    }
}

/*
 * No-argument function that returns the logical OR of its two stored flags, boxed. The pair
 * (false, false) gives false, and every other pair gives true.
 */
package com.renlelio.android.home;

import kotlin.jvm.functions.Function0;

public final class OrFlagFunction implements Function0 {
    public final boolean left;
    public final boolean right;

    public OrFlagFunction(boolean z, boolean z2) {
        this.left = z;
        this.right = z2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HomeActivity.Companion companion = HomeActivity.Companion;
        return this.left || this.right;
    }
}

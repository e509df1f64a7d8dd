/*
 * Compose lambda that renders the advent calendar header. It ignores its Integer argument and
 * passes on the stored changed flags.
 */
package com.renlelio.android.account_mvvm.presentation.component;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdventCalendarComponentContent implements Function2 {
    public final int changed;

    public AdventCalendarComponentContent(int n) {
        this.changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        object = (Composer)object;
        ((Integer)object2).intValue();
        // Sets the lowest bit first: a stored changed of 4 becomes 5 before updateChangedFlags
        // adjusts it.
        AdventCalendarComponentKt.AdventCalendarHeader((Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

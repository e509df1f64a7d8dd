/*
 * Compose lambda that renders the success content. invoke casts its first argument to Composer,
 * unboxes the second as an Integer and ignores it, then calls
 * NotifyWhenAvailableContent.SuccessContent with the captured swipe flag.
 */
package com.renlelio.android.notifyWhenAvailable.presentation;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotifyWhenAvailableComposeContent implements Function2 {
    public final boolean $swipeIsEnabled;
    public final int $$changed;

    public NotifyWhenAvailableComposeContent(int $changed, boolean $swipeIsEnabled) {
        this.$swipeIsEnabled = $swipeIsEnabled;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before the update; for example, a captured value of 6 becomes 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        NotifyWhenAvailableContent.SuccessContent(this.$swipeIsEnabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

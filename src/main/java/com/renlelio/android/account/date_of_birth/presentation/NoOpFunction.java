/*
 * Kotlin Function0 that ignores being called, so it can fill a required callback slot.
 */
package com.renlelio.android.account.date_of_birth.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Does nothing and returns Unit.
public final class NoOpFunction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

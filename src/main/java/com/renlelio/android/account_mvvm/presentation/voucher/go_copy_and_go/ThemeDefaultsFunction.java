/*
 * Picks a no-argument result by caseIndex, which is fixed at construction. Most indices, including
 * any out of range, return Unit; index 1 always throws; index 3 returns M0_2.e called with false
 * and V0_2.a.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go;

import androidx.compose.runtime.M0_2;
import androidx.compose.runtime.T0_2;
import androidx.compose.runtime.V0_2;

import app.compose.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThemeDefaultsFunction implements Function0 {
    public final int caseIndex;

    public ThemeDefaultsFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indices 0, 2 and 4 and any unlisted value all return Unit, so a caller gets something
        // else only by choosing 1 or 3.
        switch (caseIndex) {
            case 0:
                return Unit.INSTANCE;
            case 1: {
                T0_2 localTheme = AppTheme.localTheme;
                // Reached when no theme has been provided to the composition
                throw new IllegalStateException("No theme installed");
            }
            case 2:
                return Unit.INSTANCE;
            case 3:
                return M0_2.e(Boolean.FALSE, V0_2.a);
            case 4:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}

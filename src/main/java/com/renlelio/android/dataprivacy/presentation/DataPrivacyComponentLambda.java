/*
 * Captures the arguments of one PrivacyActionButtons call so Compose can run that call again:
 * invoke receives the Composer and forwards it with the captured enabled flag, four click
 * callbacks and both masks.
 */
package com.renlelio.android.dataprivacy.presentation;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DataPrivacyComponentLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Function0 onTertiaryClick;
    public final Function0 onQuaternaryClick;
    public final int changedFlags;
    public final int defaultFlags;

    public DataPrivacyComponentLambda(
            boolean enabled,
            Function0 onPrimaryClick,
            Function0 onSecondaryClick,
            Function0 onTertiaryClick,
            Function0 onQuaternaryClick,
            int changedFlags,
            int defaultFlags) {
        this.enabled = enabled;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onTertiaryClick = onTertiaryClick;
        this.onQuaternaryClick = onQuaternaryClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    // Runs the component again with the captured arguments.
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // Setting bit 0 forces the rerun to recompose; a captured mask of 6, for example, becomes
        // 7 before it goes through updateChangedFlags.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DataPrivacyComponentKt.PrivacyActionButtons(
                enabled,
                onPrimaryClick,
                onSecondaryClick,
                onTertiaryClick,
                onQuaternaryClick,
                currentComposer,
                updatedChangedFlags,
                defaultFlags);
        // Function2 must return an object and PrivacyActionButtons yields none, so Unit is
        // returned.
        return Unit.INSTANCE;
    }
}

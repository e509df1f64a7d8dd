/*
 * Function object that holds a composable's arguments so the composable can be called again with
 * just a Composer. The variant chosen by the constructor picks the target: the subscription main
 * component or the MinoMexResult screen. invoke takes the Composer from its first argument and
 * ignores the second. It ORs 1 into the held changed mask, passes that through updateChangedFlags,
 * and forwards defaultFlags unchanged, then returns Unit.
 */
package com.renlelio.android.family_life.presentation.family_life_subscription;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.renlelio.android.core.models.MinoMexModel;
import com.renlelio.android.golden_ticket.presentation.MinoMexScratchMainComponentKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValriNoComposableLambda implements Function2 {
    /**
     * Compose changed mask from the call being repeated; invoke never forwards it as is, but
     * always with bit 0 set.
     */
    public final int changed;
    // 0 renders the family life subscription component, 1 the golden ticket result
    public final int variant;
    public final Modifier modifier;
    /**
     * Passed unchanged as the last argument to whichever composable the variant selects.
     */
    public final int defaultFlags;
    /**
     * Typed as Object; invoke casts it by variant, so it must have come from the constructor that
     * set that variant.
     */
    public final Object subject;

    /**
     * Variant 0: subject must be a ValriNoSubscriptionViewModel.
     */
    public ValriNoComposableLambda(Modifier modifier, ValriNoSubscriptionViewModel valriNoSubscriptionViewModel, int changed, int defaultFlags) {
        this.variant = 0;
        this.modifier = modifier;
        this.subject = valriNoSubscriptionViewModel;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 1: subject must be a MinoMexState.
     */
    public ValriNoComposableLambda(MinoMexModel.MinoMexState minoMexState, Modifier modifier, int changed, int defaultFlags) {
        this.variant = 1;
        this.subject = minoMexState;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int variant = this.variant;
        int defaultFlags = this.defaultFlags;
        Modifier modifier = this.modifier;
        int changed = this.changed;
        Object subject = this.subject;
        switch (variant) {
            case 0: {
                ValriNoSubscriptionViewModel viewModel = (ValriNoSubscriptionViewModel) subject;
                // p0 must be the Composer, or the cast throws ClassCastException; p1 is never
                // read.
                Composer composer = (Composer) p0;
                // Example: a held changed value of 4 becomes 4 | 1 = 5 before it goes through
                // updateChangedFlags.
                ValriNoSubscriptionMainComponentKt.ValriNoSubscriptionMainComponent(modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                return Unit.INSTANCE;
            }
            // Any variant other than 0 lands here. A subject that is not a MinoMexState makes
            // the cast throw.
            default: {
                MinoMexModel.MinoMexState minoMexState = (MinoMexModel.MinoMexState) subject;
                Composer composer = (Composer) p0;
                MinoMexScratchMainComponentKt.MinoMexResult(minoMexState, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * One Function2 class serves two restartable scopes chosen by caseId. Case 0 replays
 * StickyAtbAction with a captured callback; any other value replays the imported shared-UI
 * ResourceText with a captured Modifier. Both branches ignore the incoming changed value and
 * rebuild the mask from the stored flags with bit 0 set.
 */
package com.renlelio.android.pdp.presentation.component.stickyatb;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.renlelio.android.sharedui.product.presentation.components.ResourceTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Shared restartable composable lambda; caseId selects which composable is re-invoked. */
public final class StickyAtbSwitchLambda implements Function2 {
    public final int caseId;
    /**
     * Must be a Function0 when caseId is 0 and a Modifier otherwise. A mismatch throws
     * ClassCastException on the first restart.
     */
    public final Object captured;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * The parameter order is flags, captured value, extra flags, then caseId, which differs from
     * the field order.
     */
    public StickyAtbSwitchLambda(int changedFlags, Object captured, int extraFlags, int caseId) {
        this.caseId = caseId;
        this.captured = captured;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(this.caseId) {
            case 0:
            { Function0 captured = (Function0) this.captured;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                StickyAtbContent.StickyAtbAction(updatedFlags, extraFlags, currentComposer, captured);
                return Unit.INSTANCE;
            }
            // Any caseId other than 0, such as 1 or 3, takes this branch.
            default:
            { Modifier modifier = (Modifier) this.captured;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The shared-UI ResourceText receives the Modifier together with the rebuilt mask
                // and the extra flags.
                ResourceTextKt.ResourceText(modifier, currentComposer, updatedFlags, extraFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

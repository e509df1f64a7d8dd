/*
 * One Function2 class serves two restartable scopes. Mode 0 replays RetryButton with a captured
 * click callback, and any other mode replays SplashComponent with a captured view model. Both
 * branches ignore the incoming changed value, rebuild the mask from the stored flags with bit 0
 * set, and pass the extra flags through.
 */
package com.renlelio.android.pdp.presentation.component;

import androidx.compose.runtime.Composer;

import com.renlelio.android.splash.SplashComponentKt;
import com.renlelio.android.splash.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Shared restartable composable lambda; mode selects which composable is re-invoked. */
public final class SplashOrRetryLambda implements Function2 {

    public final int mode;
    /**
     * Its type must match mode: a Function0 for 0 and a SplashViewModel otherwise, or the cast in
     * invoke throws ClassCastException.
     */
    public final Object captured;
    public final int changedFlags;
    public final int extra;

    public SplashOrRetryLambda(int changedFlags, Object captured, int extra, int mode) {
        this.mode = mode;
        this.captured = captured;
        this.changedFlags = changedFlags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(this.mode) {
            case 0:
            { Function0 captured = (Function0) this.captured;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RetryButtonKt.RetryButton(updatedFlags, extra, currentComposer, captured);
                return Unit.INSTANCE;
            }
            // Every mode other than 0, such as 1 or 7, takes this branch.
            default:
            { SplashViewModel captured = (SplashViewModel) this.captured;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SplashComponentKt.SplashComponent(captured, currentComposer, updatedFlags, extra);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Holds the arguments of one StepIndicatorList call so Compose can run that call again when its
 * scope restarts. invoke forwards each captured value in the original parameter order, together
 * with the composer it receives.
 */
package com.renlelio.android.installation_survey.presentation.component;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that calls StepIndicatorList again with the captured arguments.
public final class InStoreContentLambda implements Function2 {
    /**
     * The two changed masks from the original call. The first is re-derived on every restart, and
     * the second is forwarded unchanged.
     */
    public final int $changed;
    public final int $changed1;
    public final int $hierarchy;
    public final int $jobId;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $selectedIndex;
    /**
     * A long, matching the type StepIndicatorList takes in that position.
     */
    public final long $totalSteps;

    public InStoreContentLambda(androidx.compose.ui.Modifier modifier, int selectedIndex, int jobId, int hierarchy, long totalSteps, int changed, int changed1) {
        this.$modifier = modifier;
        this.$selectedIndex = selectedIndex;
        this.$jobId = jobId;
        this.$hierarchy = hierarchy;
        this.$totalSteps = totalSteps;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // ORs bit 0, the forced-recomposition bit, into the first mask before updateChangedFlags
        // adjusts it. The second invoke argument is ignored, and a first argument that is not a
        // Composer fails the cast.
        StepIndicatorKt.StepIndicatorList(this.$modifier, this.$selectedIndex, this.$jobId, this.$hierarchy, this.$totalSteps, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
        // Function2 must return an object, so Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}

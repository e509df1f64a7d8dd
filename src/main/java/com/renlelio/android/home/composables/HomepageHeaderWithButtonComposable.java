/*
 * Compose restart lambda that reruns m226HomepageHeaderrHYDS2o with the captured header arguments,
 * including the enabled flag. It is the same pattern as the other header restart lambdas, but this
 * one has ten captured values.
 */
package com.renlelio.android.home.composables;

import com.renlelio.android.ui.model.ButtonData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomepageHeaderWithButtonComposable implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final androidx.compose.ui.Modifier $modifier;
    public final String $title;
    public final String $subtitle;
    public final String $actionText;
    public final ButtonData $buttonData;
    public final long $backgroundColor;
    public final Function0 $onClick;
    public final boolean $enabled;

    public HomepageHeaderWithButtonComposable(androidx.compose.ui.Modifier modifier, String str, String str2, String str3, ButtonData buttonData, long j, Function0 function0, boolean z, int i, int i2) {
        this.$modifier = modifier;
        this.$title = str;
        this.$subtitle = str2;
        this.$actionText = str3;
        this.$buttonData = buttonData;
        this.$backgroundColor = j;
        this.$onClick = function0;
        this.$enabled = z;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first changed-flags word has bit 0 set and is passed through
        // updateChangedFlags. The second word is forwarded untouched, and the int the runtime
        // passes in is discarded.
        int r = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HomepageHeaderKt.m226HomepageHeaderrHYDS2o(this.$modifier, this.$title, this.$subtitle, this.$actionText, this.$buttonData, this.$backgroundColor, this.$onClick, this.$enabled, composer, r, this.$$changed1);
        return Unit.INSTANCE;
    }
}

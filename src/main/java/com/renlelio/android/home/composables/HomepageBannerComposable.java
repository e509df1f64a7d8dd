/*
 * Compose restart lambda that reruns HomepageHeaderColumn with the modifier, texts, button data,
 * colour and click handler captured from the original call. The runtime calls invoke with the
 * composer and an int, which is ignored here.
 */
package com.renlelio.android.home.composables;

import com.renlelio.android.ui.model.ButtonData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomepageBannerComposable implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final androidx.compose.ui.Modifier $modifier;
    public final String $title;
    public final String $subtitle;
    public final ButtonData $buttonData;
    public final long $backgroundColor;
    public final Function0 $onClick;

    public HomepageBannerComposable(androidx.compose.ui.Modifier modifier, String str, String str2, ButtonData buttonData, long j, Function0 function0, int i, int i2) {
        this.$modifier = modifier;
        this.$title = str;
        this.$subtitle = str2;
        this.$buttonData = buttonData;
        this.$backgroundColor = j;
        this.$onClick = function0;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets bit 0 of the captured changed flags, and updateChangedFlags adjusts the
        // per-parameter bits for the restarted call. The second flag word is passed on unchanged.
        int r = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HomepageHeaderKt.HomepageHeaderColumn(this.$modifier, this.$title, this.$subtitle, this.$buttonData, this.$backgroundColor, this.$onClick, composer, r, this.$$changed1);
        return Unit.INSTANCE;
    }
}

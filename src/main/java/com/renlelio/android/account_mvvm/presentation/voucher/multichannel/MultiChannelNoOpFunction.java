/*
 * Returns Unit from invoke whatever caseIndex holds: indices 0 to 2 and the default branch all
 * return the same value, so the stored index has no effect on the result.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.multichannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiChannelNoOpFunction implements Function0 {
    public final int caseIndex;

    public MultiChannelNoOpFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}

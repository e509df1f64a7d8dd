/*
 * A Function0 that returns the boolean fixed at construction; the mode only decides whether
 * HomeActivity.Companion is read beforehand.
 */
package account.views;

import com.renlelio.android.home.HomeActivity;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier
        implements Function0 {
    public final boolean value;
    public final int mode;

    public ValueSupplier(final int mode, final boolean value) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final boolean value = this.value;
        // Mode 0 returns at once, while any other mode, such as 1 or -1, first reads
        // HomeActivity.Companion, which initializes HomeActivity if needed, and then returns the
        // same value.
        switch (mode) {
            default: {
                final HomeActivity.Companion companion = HomeActivity.Companion;
                return value;
            }
            case 0:
                return value;
        }
    }
}

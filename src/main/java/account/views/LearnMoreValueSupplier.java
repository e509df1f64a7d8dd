/*
 * A Function0 that returns the boolean fixed at construction; the mode only decides whether
 * LearnMoreItemView's delegatedProperties is read first.
 */
package account.views;

import com.renlelio.android.account.custom_views.LearnMoreItemView;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty;

public final class LearnMoreValueSupplier
        implements Function0 {
    public final boolean value;
    public final int mode;

    public LearnMoreValueSupplier(final int mode, final boolean value) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final boolean value = this.value;
        // Every mode returns the same value: mode 0 with true and mode 5 with true both yield
        // Boolean.TRUE.
        switch (mode) {
            default: {
                return value;
            }
            case 0: {
                // Only mode 0 reads this static field, which initializes LearnMoreItemView if
                // needed.
                final KProperty<Object>[] properties = LearnMoreItemView.delegatedProperties;
                return value;
            }
        }
    }
}

/*
 * A Function0 that returns the boolean passed to its constructor, boxed as a Boolean.
 */
package account.views;

import com.renlelio.android.account.custom_views.PlaceholderItemView;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty;

public final class PlaceholderFlagSupplier
        implements Function0 {
    public final boolean flag;

    public PlaceholderFlagSupplier(final boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Reading this static field initializes PlaceholderItemView if it was not yet initialized;
        // the result does not depend on it.
        final KProperty<Object>[] properties = PlaceholderItemView.delegatedProperties;
        return this.flag;
    }
}

/*
 * A Function0 that returns, boxed as a Boolean, the fixed boolean given at construction.
 */
package account.views;

import com.renlelio.android.account.custom_views.LearnMoreItemView;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty;

public final class LearnMoreFlagSupplier
        implements Function0 {
    public final boolean flag;

    public LearnMoreFlagSupplier(final boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Reading this static field initializes LearnMoreItemView if it is not yet initialized;
        // the returned value does not depend on it.
        final KProperty<Object>[] properties = LearnMoreItemView.delegatedProperties;
        return this.flag;
    }
}

/*
 * Declares the one method a Hilt component uses to inject a BeautyCycleItemView, called from
 * BeautyCycleItemViewBase's constructor.
 */
package account.views;

import com.renlelio.android.account.custom_views.BeautyCycleItemView;

public interface BeautyCycleItemViewInjector
{
    void injectBeautyCycleItemView(final BeautyCycleItemView p0);
}

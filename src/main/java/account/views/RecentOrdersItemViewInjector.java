/*
 * Declares the one method a Hilt component uses to inject a RecentOrdersItemView, called from both
 * RecentOrdersItemViewBase constructors.
 */
package account.views;

import com.renlelio.android.account.custom_views.RecentOrdersItemView;

public interface RecentOrdersItemViewInjector
{
    void injectRecentOrdersItemView(final RecentOrdersItemView p0);
}

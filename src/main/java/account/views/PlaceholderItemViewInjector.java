/*
 * Declares the one method a Hilt component uses to inject a PlaceholderItemView, called from
 * PlaceholderItemViewBase's constructor.
 */
package account.views;

import com.renlelio.android.account.custom_views.PlaceholderItemView;

public interface PlaceholderItemViewInjector
{
    void injectPlaceholderItemView(final PlaceholderItemView p0);
}

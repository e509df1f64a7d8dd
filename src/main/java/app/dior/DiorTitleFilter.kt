/*
 * Decides whether a title gets a Dior banner, gated by an A/B flag that is read anew on each call.
 */
package app.dior

import com.renlelio.android.networking.URLManagerImpl
import app.basket.state.BasketStateChecker
import app.core.tracking.DiorTitleMatcher

class DiorTitleFilter(
    val featureFlags: BasketStateChecker,
    urlManager: URLManagerImpl
) : DiorTitleMatcher {
    fun isDiorTitle(title: String): Boolean {
        // This is a case-insensitive substring match, so a title containing Dior Backstage also
        // passes.
        return featureFlags.repo.getAbSettings().diorBannerEnabled && title.contains("Dior", true)
    }

    fun isDiorBackstageTitle(title: String?): Boolean {
        // A null title returns false.
        return featureFlags.repo.getAbSettings().diorBannerEnabled && title != null && title.contains("Dior Backstage", true)
    }

    override fun hasDefaultBanner(keyword: String) = isDiorTitle(keyword)

    override fun hasBackstageBanner(keyword: String?) = isDiorBackstageTitle(keyword)
}

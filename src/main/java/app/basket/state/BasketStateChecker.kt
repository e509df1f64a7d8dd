package app.basket.state

import app.abtest.data.ConfigRepository

class BasketStateChecker(
    internal val repo: ConfigRepository
) {
    /**
     * Reads the AB settings on every call instead of caching them here.
     */
    fun isEnabled() = repo.getAbSettings().clipToCardEnabled

    /**
     * The AB settings hold no switch for recommendations, so the checkout always sends the session,
     * as the newer checkout does.
     */
    fun isRecommendationsFeatureEnabled() = true

    fun getFeatureFlags() = repo.getAbSettings()
}

package app.basket.state

import app.abtest.data.ConfigRepository

class BasketStateChecker(
    internal val repo: ConfigRepository
) {
    /**
     * Reads the AB settings on every call instead of caching them here.
     */
    fun isEnabled() = repo.getAbSettings().clipToCardEnabled
}

/*
 * Fixes the shared experiment check to one hard-coded test key.
 */
package app.abtest3

import app.abtest.data.ConfigRepository

class DiscoverShopTabTitleFlag(
    repo: ConfigRepository
) : AbTestFlag(repo, "IOS-12931-HP-discover-shop-tab-title")

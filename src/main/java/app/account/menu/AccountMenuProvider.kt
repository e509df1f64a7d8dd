package app.account.menu

import app.account.menu.AccountSectionProvider as BarcodeUtils
import app.preferences.ApiPreferences as ApiSettingsHolder

/**
 * Shares CommonMenuItemsProvider and VersionInfoSectionProvider with AccountMenuBuilder.
 */
class AccountMenuProvider(
    @JvmField val loginSectionProvider: ApiSettingsHolder,
    @JvmField val learnMoreSectionProvider: BarcodeUtils,
    @JvmField val commonMenuItemsProvider: CommonMenuItemsProvider,
    @JvmField val versionInfoSectionProvider: VersionInfoSectionProvider,
) {
}

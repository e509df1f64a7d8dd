package app.account.menu

import app.barcode2.BarcodeUtils
import loginsection.ApiSettingsHolder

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

/*
 * Holds ApiPreferences plus the account, common-items and version-info providers as public fields,
 * with no behavior.
 */
package app.account.menu

import app.preferences.ApiPreferences

class AccountMenuProvider(
    @JvmField val loginSectionProvider: ApiPreferences,
    @JvmField val learnMoreSectionProvider: AccountSectionProvider,
    @JvmField val commonMenuItemsProvider: CommonMenuItemsProvider,
    @JvmField val versionInfoSectionProvider: VersionInfoSectionProvider,
) {
}

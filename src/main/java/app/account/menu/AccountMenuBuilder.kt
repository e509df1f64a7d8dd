/*
 * Groups the section providers an account menu is assembled from. The class builds nothing itself;
 * callers read its public fields.
 */
package app.account.menu

class AccountMenuBuilder(
    @JvmField val accountAnimationSectionProvider: AccountAnimationSectionProvider,
    @JvmField val ordersSectionProvider: OrdersSectionProvider,
    @JvmField val partnerSectionProvider: PartnerSectionProvider,
    @JvmField val accountSectionProvider: AccountSectionProvider,
    @JvmField val commonMenuItemsProvider: CommonMenuItemsProvider,
    @JvmField val versionInfoSectionProvider: VersionInfoSectionProvider,
) {
}

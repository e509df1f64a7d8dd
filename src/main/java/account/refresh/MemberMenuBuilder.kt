/*
 * Turns a member's data into the signed-in account menu as one flat list of view items. The
 * sections come in fixed order: banners, orders and returns, optional partner discount, cards,
 * shared items, sign out and version info. Each section takes its context, preferences or flags
 * from its own provider on the AccountMenuBuilder in AccountMenuDependencies. The banner flag
 * given at construction is written onto the incoming MemberData first, and that same object is
 * returned with the items.
 */
package account.refresh

import android.os.Build
import com.renlelio.android.account.R
import com.renlelio.android.account.menu.ui.AccountAnimationItem
import com.renlelio.android.account.menu.ui.AccountCardsItem
import com.renlelio.android.account.menu.ui.ValriNoItem
import com.renlelio.android.account.menu.ui.MenuItem
import com.renlelio.android.account.menu.ui.OrdersItem
import com.renlelio.android.account.menu.ui.ReturnItem
import com.renlelio.android.account.menu.ui.SectionItem
import com.renlelio.android.account.menu.ui.SignOutItem
import com.renlelio.android.account.menu.ui.VersionInfoItem
import com.renlelio.android.core.models.BannerType
import com.renlelio.android.core.models.MemberData
import com.renlelio.android.core.models.more.MenuData
import io.reactivex.rxjava3.functions.Function
import app.ui.stub.ViewTypes

/**
 * Assembles the [MenuData] for a signed-in member: banners, orders, partner discount,
 * account cards, the common items, sign out and the version info.
 */
class MemberMenuBuilder(
    val valriNoBannerVisible: Boolean?,
    val owner: AccountMenuDependencies,
) : Function<MemberData, MenuData> {

    override fun apply(customerData: MemberData): MenuData {
        // This overwrites whatever value the incoming data held, so a null here makes the
        // family-life check below false.
        customerData.isValriNoBannerVisible = valriNoBannerVisible
        val menuProvider = owner.memberMenuProvider
        val menuItems = buildList<ViewTypes> {
            // Animated banners
            val animationSection = menuProvider.accountAnimationSectionProvider
            val animationItems = buildList<ViewTypes> {
                val userPreferences = animationSection.accountPreferencesManager
                val isLoyaltyMember = userPreferences.isLoyaltyMember()
                val christmasBannerEnabled = animationSection.featureFlags.repo.getAbSettings().christmasCountdown
                val context = animationSection.context
                // The Christmas banner needs the countdown A/B flag on and no stored dismissal.
                if (christmasBannerEnabled && !animationSection.accountPreferencesManager.isChristmasBannerDismissed()) {
                    // Members only get the banner while they hold countdown vouchers.
                    if (!isLoyaltyMember || !customerData.countdownVouchers.isNullOrEmpty()) {
                        // Loyalty members and others get different title resources. For example, a
                        // non-member with the flag on and no dismissal sees the banner even with
                        // no countdown vouchers.
                        val title = if (isLoyaltyMember) context.getString(R.string.member_menu_builder_title) else context.getString(R.string.member_menu_builder_title_2)
                        add(AccountAnimationItem(title, R.color.account_animation_item, null, null, BannerType.CHRISTMAS, true))
                    }
                }
                // findSpendStretchVoucher runs twice, once to test for a voucher and once to
                // attach it, both times with the same customerData.
                if (isLoyaltyMember && animationSection.findSpendStretchVoucher(customerData) != null) {
                    val title = context.getString(R.string.title)
                    add(
                        AccountAnimationItem(
                            title,
                            R.color.get_color_int,
                            R.drawable.member_menu_builder_drawable_2,
                            animationSection.findSpendStretchVoucher(customerData),
                            BannerType.SPEND_STRETCH,
                            false,
                        ),
                    )
                }
                // This needs both loyalty membership and an explicit true flag, so a null or false
                // constructor value gives false.
                val showValriNoBanner = isLoyaltyMember && customerData.isValriNoBannerVisible == true
                // The dismissal key is built from userKeyPrefix(). A key never written reads as
                // false, meaning not dismissed.
                val dismissKey = userPreferences.userKeyPrefix() + "family_life_banner_dismiss"
                val valriNoBannerDismissed = userPreferences.sharedPreferences.getBoolean(dismissKey, false)
                // ValriNoItem is always added. Whether it shows is carried by its two flags,
                // not by leaving it out.
                add(
                    ValriNoItem(
                        showValriNoBanner,
                        valriNoBannerDismissed,
                        "ACCOUNT_ANIMATION",
                        "MENU_FAMILY_LIFE_BANNER_ITEM",
                    ),
                )
            }
            addAll(animationItems)

            // Orders and returns
            val ordersSection = menuProvider.ordersSectionProvider
            // The orders header and orders item are always added, and the item receives
            // customerData.isCRMAvailable.
            val orderItems = buildList<ViewTypes> {
                val context = ordersSection.context
                add(SectionItem(context.getString(R.string.member_menu_builder_get_string)))
                add(
                    OrdersItem(
                        R.drawable.member_menu_builder_drawable,
                        context.getString(R.string.member_menu_builder_get_string_2),
                        customerData.isCRMAvailable,
                        null,
                        "ORDERS_AND_IN_STORE_RECEIPTS",
                        "MENU_ITEM_ORDERS",
                    ),
                )
                // The return-an-item row appears only in variant B of the return-all-orders
                // experiment.
                if (ordersSection.accountReturnAllOrdersExperiment.isVariantB) {
                    add(ReturnItem(R.drawable.return_an_item, context.getString(R.string.return_an_item), "RETURN_AN_ITEM", "MENU_ITEM_RETURN"))
                }
            }
            addAll(orderItems)

            // Partner discount
            val partnerSection = menuProvider.partnerSectionProvider
            val partnerItems = buildList<ViewTypes> {
                // The partner header and item appear together, and only when isPartnerDiscount is
                // exactly true. Null counts as false.
                if (customerData.isPartnerDiscount == true) {
                    val context = partnerSection.context
                    add(SectionItem(context.getString(R.string.member_menu_builder_get_string_3)))
                    add(MenuItem(R.drawable.partner_discount, 40, context.getString(R.string.partner_discount), "PARTNER_DISCOUNT", false))
                }
            }
            addAll(partnerItems)

            // The cards header and card item are added in every case, before the shared items from
            // commonMenuItemsProvider.
            val cardsTitle = menuProvider.accountSectionProvider.context.getString(R.string.cards_title)
            addAll(listOf<ViewTypes>(SectionItem(cardsTitle), AccountCardsItem("MENU_ACCOUNT_CARDS")))
            addAll(menuProvider.commonMenuItemsProvider.buildMenuItems())
            add(SignOutItem())
            // The version text is formatted from the device's Android release and the fixed app
            // version string given here.
            val versionInfo = menuProvider.versionInfoSectionProvider.context.getString(
                R.string.member_menu_builder_string,
                Build.VERSION.RELEASE,
                "9.66.0",
            )
            add(VersionInfoItem(versionInfo, "MENU_VERSION_INFO", "MENU_VERSION_INFO"))
        }
        // The MenuData pairs the items with the same customerData, already carrying the banner
        // flag set above.
        return MenuData(menuItems, customerData)
    }
}

/*
 * Builds the ordered list of shared menu rows. Each section is a header followed by its items:
 * price promise, app, help and more-from-us. Each section's strings are resolved through the
 * Context of that section's provider. The pricePromiseEnabled A/B setting, reached via
 * BasketStateChecker, decides whether the price promise block appears. A new list is built on
 * every call.
 */
package app.account.menu

import com.renlelio.android.R
import com.renlelio.android.account.menu.ui.MenuItem
import com.renlelio.android.account.menu.ui.SectionItem
import app.basket.state.BasketStateChecker
import app.ui.stub.ViewTypes

class CommonMenuItemsProvider(
    @JvmField val pricePromiseSectionProvider: PricePromiseSectionProvider,
    @JvmField val appSectionProvider: AppSectionProvider,
    @JvmField val helpSectionProvider: HelpSectionProvider,
    @JvmField val moreFromUsSectionProvider: MoreFromUsSectionProvider,
    @JvmField val featureFlags: BasketStateChecker,
) {

    /**
     * Yields 14 entries when pricePromiseEnabled is true (3 + 4 + 2 + 5) and 11 when it is false.
     * The addAll calls below fix the order.
     */
    fun buildMenuItems(): List<ViewTypes> = buildList {
        val enablePricePromiseFlag = featureFlags.repo.getAbSettings().pricePromiseEnabled
        // Price promise rows come first, so turning the flag on shifts every later row's index by
        // three. For example, the app header moves from 0 to 3.
        if (enablePricePromiseFlag) {
            val pricePromiseContext = pricePromiseSectionProvider.context
            addAll(
                listOf(
                    SectionItem(pricePromiseContext.getString(R.string.common_menu_items_provider_get_string_4)),
                    MenuItem(R.drawable.how_we_price_match, 32, pricePromiseContext.getString(R.string.how_we_price_match), "HOW_WE_PRICE_MATCH", true),
                    MenuItem(R.drawable.request_price_promise_refund, 32, pricePromiseContext.getString(R.string.request_price_promise_refund), "REQUEST_PRICE_PROMISE_REFUND", false),
                )
            )
        }
        // In every section, the last MenuItem argument is false only on the section's final row.
        // APP_FEEDBACK is the only row passing 40 instead of 32.
        val appContext = appSectionProvider.context
        addAll(
            listOf(
                SectionItem(appContext.getString(R.string.common_menu_items_provider_get_string)),
                MenuItem(R.drawable.push_notifications, 32, appContext.getString(R.string.push_notifications), "PUSH_NOTIFICATIONS", true),
                MenuItem(R.drawable.choose_app_icon, 32, appContext.getString(R.string.choose_app_icon), "CHOOSE_APP_ICON", true),
                MenuItem(R.drawable.app_feedback, 40, appContext.getString(R.string.app_feedback), "APP_FEEDBACK", false),
            )
        )
        // Help holds a single row, so that one MenuItem passes false as the section's final row.
        val helpContext = helpSectionProvider.context
        addAll(
            listOf(
                SectionItem(helpContext.getString(R.string.common_menu_items_provider_get_string_2)),
                MenuItem(R.drawable.help_and_contact, 32, helpContext.getString(R.string.help_and_contact), "HELP_AND_CONTACT", false),
            )
        )
        // Last block: one header and four rows, so it fills the final five positions of the list.
        val moreFromUsContext = moreFromUsSectionProvider.context
        addAll(
            listOf(
                SectionItem(moreFromUsContext.getString(R.string.common_menu_items_provider_get_string_3)),
                MenuItem(R.drawable.in_store_mode, 32, moreFromUsContext.getString(R.string.in_store_mode), "IN_STORE_MODE", true),
                MenuItem(R.drawable.our_services, 32, moreFromUsContext.getString(R.string.our_services), "OUR_SERVICES", true),
                MenuItem(R.drawable.our_events, 32, moreFromUsContext.getString(R.string.our_events), "OUR_EVENTS", true),
                MenuItem(R.drawable.in_store_mode, 32, moreFromUsContext.getString(R.string.shop_finder), "SHOP_FINDER", false),
            )
        )
    }

}

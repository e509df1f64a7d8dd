package app.account.menu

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
     * Sections always come in this order: price promise (only when flagged), app, help, more from
     * us. Each starts with a SectionItem header followed by its MenuItems.
     */
    fun buildMenuItems(): List<ViewTypes> = buildList {
        // The flag is read on every build, so a change shows on the next rebuild.
        val enablePricePromiseFlag = featureFlags.repo.getAbSettings().pricePromiseEnabled
        if (enablePricePromiseFlag) {
            // Each section takes its strings from its own provider's Context.
            val pricePromiseContext = pricePromiseSectionProvider.context
            addAll(
                listOf(
                    SectionItem(pricePromiseContext.getString(2132018688)),
                    MenuItem(2131231106, 32, pricePromiseContext.getString(2132018068), "HOW_WE_PRICE_MATCH", true),
                    MenuItem(2131231161, 32, pricePromiseContext.getString(2132018803), "REQUEST_PRICE_PROMISE_REFUND", false),
                )
            )
        }
        val appContext = appSectionProvider.context
        addAll(
            listOf(
                SectionItem(appContext.getString(2132017342)),
                MenuItem(2131231092, 32, appContext.getString(2132018986), "PUSH_NOTIFICATIONS", true),
                MenuItem(2131231039, 32, appContext.getString(2132017523), "CHOOSE_APP_ICON", true),
                MenuItem(2131231124, 40, appContext.getString(2132018155), "APP_FEEDBACK", false),
            )
        )
        val helpContext = helpSectionProvider.context
        addAll(
            listOf(
                SectionItem(helpContext.getString(2132018051)),
                MenuItem(2131231051, 32, helpContext.getString(2132018052), "HELP_AND_CONTACT", false),
            )
        )
        val moreFromUsContext = moreFromUsSectionProvider.context
        addAll(
            listOf(
                SectionItem(moreFromUsContext.getString(2132018374)),
                MenuItem(2131231157, 32, moreFromUsContext.getString(2132018098), "IN_STORE_MODE", true),
                MenuItem(2131231152, 32, moreFromUsContext.getString(2132018608), "OUR_SERVICES", true),
                MenuItem(2131231046, 32, moreFromUsContext.getString(2132018606), "OUR_EVENTS", true),
                MenuItem(2131231157, 32, moreFromUsContext.getString(2132018997), "SHOP_FINDER", false),
            )
        )
    }

}

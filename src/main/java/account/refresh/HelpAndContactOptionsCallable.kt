/*
 * Builds the help-and-contact rows for the account menu from string resources and the external
 * links held by HelpMenuDependencies. Each call makes a new list and reads the A/B settings again,
 * so the price promise row can differ from one call to the next.
 */
package account.refresh

import com.renlelio.android.account.R
import com.renlelio.android.account.menu.ui.HelpAndContactOptionsItem
import java.util.concurrent.Callable

/**
 * A [Callable] that builds the help-and-contact options list.
 *
 * The price promise entry is only added when its feature flag is enabled.
 */
class HelpAndContactOptionsCallable(val owner: HelpMenuDependencies) :
    Callable<List<HelpAndContactOptionsItem>> {

    /**
     * Yields seven fixed rows in insertion order, plus an eighth price-promise row when its flag
     * is set.
     */
    override fun call(): List<HelpAndContactOptionsItem> {
        val helpOptions = buildList<HelpAndContactOptionsItem> {
            add(
                HelpAndContactOptionsItem(
                    HelpAndContactOptionsItem.HelpAndContactOptionsItems.CUSTOMER_SERVICES,
                    owner.context.getString(R.string.account_menu_customer_services_title),
                    owner.externalLinks.customerServices,
                ),
            )
            add(
                HelpAndContactOptionsItem(
                    HelpAndContactOptionsItem.HelpAndContactOptionsItems.CONTACT_US,
                    owner.context.getString(R.string.contact_us_title),
                    owner.externalLinks.contactUs,
                ),
            )
            add(
                HelpAndContactOptionsItem(
                    HelpAndContactOptionsItem.HelpAndContactOptionsItems.FREQUENTLY_ASKED_QUESTIONS,
                    owner.context.getString(R.string.frequently_asked_questions),
                    owner.externalLinks.frequentlyAskedQuestions,
                ),
            )
            // Help with an order and shop finder get only a type and a title, so this list gives
            // them no external link.
            add(
                HelpAndContactOptionsItem(
                    HelpAndContactOptionsItem.HelpAndContactOptionsItems.HELP_WITH_ORDER,
                    owner.context.getString(R.string.help_with_an_order_title),
                ),
            )
            add(
                HelpAndContactOptionsItem(
                    HelpAndContactOptionsItem.HelpAndContactOptionsItems.SHOP_FINDER,
                    owner.context.getString(R.string.account_menu_shop_finder_title),
                ),
            )
            // Security and privacy also passes true and a second string, here the same title
            // resource used for its title.
            add(
                HelpAndContactOptionsItem(
                    HelpAndContactOptionsItem.HelpAndContactOptionsItems.SECURITY_AND_PRIVACY,
                    owner.context.getString(R.string.security_and_privacy_title),
                    owner.externalLinks.securityAndPrivacy,
                    true,
                    owner.context.getString(R.string.security_and_privacy_title),
                ),
            )
            // Accessibility passes true too, but its second string comes from a different resource
            // than its title.
            add(
                HelpAndContactOptionsItem(
                    HelpAndContactOptionsItem.HelpAndContactOptionsItems.ACCESSIBILITY,
                    owner.context.getString(R.string.account_menu_accessibility_title),
                    owner.externalLinks.accessibilityStatement,
                    true,
                    owner.context.getString(R.string.help_and_contact_options_callable_get_string),
                ),
            )
            // The flag is read from the repository's A/B settings at call time and is not cached
            // in this object.
            if (owner.featureFlags.repo.getAbSettings().pricePromiseEnabled) {
                // The link is the configured price-promise summary with
                // "&appReferral=accountHelpPricePromise" appended. Using "&" means the summary
                // link is expected to already carry a query.
                add(
                    HelpAndContactOptionsItem(
                        HelpAndContactOptionsItem.HelpAndContactOptionsItems.OUR_PRICE_PROMISE,
                        owner.context.getString(R.string.account_menu_our_price_promise),
                        "${owner.externalLinks.pricePromiseSummary}&appReferral=accountHelpPricePromise",
                    ),
                )
            }
        }
        return helpOptions
    }
}

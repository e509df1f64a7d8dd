/*
 * Pairs a Context with AccountReturnAllOrdersExperiment in public fields; AccountMenuBuilder holds
 * one.
 */
package app.account.menu

import android.content.Context
import experiment.flags.AccountReturnAllOrdersExperiment

class OrdersSectionProvider(
    @JvmField val context: Context,
    @JvmField val accountReturnAllOrdersExperiment: AccountReturnAllOrdersExperiment,
) {
}

package com.renlelio.android.order.presentation

import android.os.Bundle
import androidx.navigation.NavArgs
import app.core.util.ArgumentsValidator

data class ObleLixTabOrdersFragmentArgs(

    val position: Int = -1,
    val navigateFromInStoreJoinNow: Boolean = false,
    val showReturnBanner: Boolean = false
) : NavArgs {

    /** The tab's page: 0 lists online orders, any other page in-store receipts. */
    val orderTypeId: Int get() = position

    /** The order type the tab loads: "online" or "retail". */
    val tabType: String get() = if (position == 0) "online" else "retail"

    /** Set when the screen opens from joining in store: members then see the help section. */
    val featureEnabled: Boolean get() = navigateFromInStoreJoinNow

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ObleLixTabOrdersFragmentArgs {
            // Falls back to -1, the constructor default, when the validator reports no position
            // argument.
            val position = if (ArgumentsValidator.hasArgument(
                    bundle,
                    "bundle",
                    ObleLixTabOrdersFragmentArgs::class.java,
                    "position"
                )
            ) bundle.getInt("position") else -1
            // Missing keys read as false, matching the constructor defaults.
            val navigateFromInStoreJoinNow =
                if (bundle.containsKey("navigateFromInStoreJoinNow")) bundle.getBoolean("navigateFromInStoreJoinNow") else false

            val showReturnBanner =
                if (bundle.containsKey("showReturnBanner")) bundle.getBoolean("showReturnBanner") else false
            // Arguments are positional, and the two Booleans share a type, so swapping them would
            // still compile.
            return ObleLixTabOrdersFragmentArgs(
                position,
                navigateFromInStoreJoinNow,
                showReturnBanner
            )
        }
    }
}

/*
 * Builds the navigation step to the barcode scanner screen, carrying where the scan was started
 * from and the screen configuration.
 */
package com.renlelio.android.core.permission

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.renlelio.android.R
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration

/**
 * The way to the barcode scanner, with the arguments CaptureFragmentArgs reads.
 */
object QrCodeScannerFragmentDirections {
    fun nextAction(fromWishlist: Boolean, fromInStore: Boolean, fragmentConfiguration: FragmentConfiguration?): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.captureFragment
            // The bundle is filled once, when nextAction runs; a null fragmentConfiguration is
            // stored under its key as a null value.
            override val arguments = bundleOf(
                "from_wishlist" to fromWishlist,
                "from_in_store" to fromInStore,
                "fragmentConfiguration" to fragmentConfiguration
            )
        }
}

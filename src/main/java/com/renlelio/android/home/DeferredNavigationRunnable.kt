package com.renlelio.android.home

import android.os.Bundle
import navigation.Navigator

/**
 * Refreshes the bottom nav controller and, for a non-zero [requestCode], navigates to that
 * destination with [extras].
 */
class DeferredNavigationRunnable(
    private val activity: HomeActivity,
    private val requestCode: Int,
    private val extras: Bundle
) : Runnable {

    override fun run() {
        with(activity) {
            bottomNavController.showMenuItem()

            // A requestCode of 0 only refreshes the bottom nav, with no navigation.
            if (requestCode != 0) {
                Navigator.navigateToDestinationWithDefaults(this, requestCode, extras)
            }
        }
    }
}

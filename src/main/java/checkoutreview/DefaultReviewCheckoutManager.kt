/*
 * Records in the app preferences that a checkout review was requested.
 */
package checkoutreview

import app.preferences.AppPreferences
import io.reactivex.rxjava3.core.Completable
import review.ReviewCheckoutManager

/**
 * Keeps the flag in the app preferences.
 */
class DefaultReviewCheckoutManager(private val appPreferences: AppPreferences) : ReviewCheckoutManager {
    override fun markReviewRequested(): Completable = Completable.fromAction {
        // apply updates memory at once and writes to disk in the background, so completion does
        // not wait for the disk.
        appPreferences.preferences.edit().putBoolean("checkout_review_requested", true).apply()
    }
}

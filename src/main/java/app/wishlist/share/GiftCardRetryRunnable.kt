/*
 * Retry action given to showRetry; it repeats updateGiftCards with the same checked state.
 */
package app.wishlist.share

internal class GiftCardRetryRunnable(
    private val presenter: ShareSettingsPresenter,
    private val isChecked: Boolean
) : Runnable {
    override fun run() {
        presenter.updateGiftCards(isChecked)
    }
}

/*
 * Retry action given to showRetry; it repeats unshareWishList with the same checked state.
 */
package app.wishlist.share

internal class UnshareRetryRunnable(
    private val presenter: ShareSettingsPresenter,
    private val isChecked: Boolean
) : Runnable {
    override fun run() {
        presenter.unshareWishList(isChecked)
    }
}

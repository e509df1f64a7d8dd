/*
 * Retry action given to showRetry; it repeats shareWishList with the same checked state.
 */
package app.wishlist.share

internal class ShareRetryRunnable(
    private val presenter: ShareSettingsPresenter,
    private val isChecked: Boolean
) : Runnable {
    override fun run() {
        presenter.shareWishList(isChecked)
    }
}

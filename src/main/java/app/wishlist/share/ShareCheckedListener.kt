/*
 * Turns the share switch into server calls through the fragment's presenter: checked shares the
 * wish list and unchecked unshares it.
 */
package app.wishlist.share

import android.widget.CompoundButton
import com.renlelio.android.wishlist.wl_alert.setting.ShareSettingsFragment

internal class ShareCheckedListener(private val fragment: ShareSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val presenter = fragment.presenter as ShareSettingsPresenter

        // isChecked is passed on so that each call writes the new shared flag back into the wish
        // list.
        if (isChecked) {
            presenter.shareWishList(isChecked)
        } else {
            presenter.unshareWishList(isChecked)
        }
    }
}

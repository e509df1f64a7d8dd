/*
 * Passes every check change of the gift-card switch to the fragment's presenter, cast to
 * ShareSettingsPresenter, as a gift-card update carrying the new state.
 */
package app.wishlist.share

import android.widget.CompoundButton
import com.renlelio.android.wishlist.wl_alert.setting.ShareSettingsFragment

internal class GiftCardCheckedListener(private val fragment: ShareSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val presenter = fragment.presenter as ShareSettingsPresenter
        presenter.updateGiftCards(isChecked)
    }
}

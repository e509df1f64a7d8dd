/*
 * Routes one View.OnClickListener to one of four click actions chosen by kind, casting the untyped
 * target and payload to the types that action needs. Kinds 0 and 2 pass the payload to a
 * one-argument function, and kind 1 spreads four banner fields into a BannerClickCallback. Any
 * other kind toggles the capture screen's flash. Each kind must be paired with matching target and
 * payload types, or onClick throws ClassCastException.
 */
package account.menu.delegate

import android.view.View
import app.chanel.callback.BannerClickCallback
import app.chanel2.ChanelBannerModel
import com.renlelio.android.account.menu.ui.ReturnItem
import com.renlelio.android.core.models.oblelix.OrderObleLix
import com.renlelio.android.scan.databinding.FragmentCaptureBinding
import com.renlelio.android.scan.presentation.CaptureFragment

internal class ClickHandler(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (ReturnItem) -> Unit).invoke(payload as ReturnItem)
            }
            1 -> {
                val callback = target as BannerClickCallback
                val banner = payload as ChanelBannerModel
                callback.invoke(
                    banner.searchTerm, banner.bannerType, banner.isSunglasses, banner.isN1
                )
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (OrderObleLix) -> Unit).invoke(payload as OrderObleLix)
            }
            else -> {
                val fragment = target as CaptureFragment
                val binding = payload as FragmentCaptureBinding
                // The label follows the state handed to the toggleFlash callback: true shows
                // "Flash ON" and false shows "Flash OFF".
                fragment.cameraHelper.toggleFlash { isEnabled ->
                    binding.flashButton.text = if (isEnabled) "Flash ON" else "Flash OFF"
                }
            }
        }
    }
}

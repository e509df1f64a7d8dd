/*
 * Runs one of three actions picked by index and ignores the clicked view: 0 hands data to the
 * target listener, 1 captures the binding's imageConstraintGroup with false, and other indexes
 * pass the banner's contentPath to the target function; mismatched types fail the casts.
 */
package app.account3

import android.view.View
import com.renlelio.android.account.first_to_buy.FirstToBuyView
import com.renlelio.android.ar.databinding.FragmentImageDisplayBinding
import com.renlelio.android.ar.image_display.ImageDisplayFragment
import com.renlelio.android.product_common.models.ArBannerModel

internal class ViewClickListener(
    private val index: Int,
    private val target: Any,
    private val data: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> (target as View.OnClickListener).onClick(data as FirstToBuyView)
            1 -> (target as ImageDisplayFragment).captureView((data as FragmentImageDisplayBinding).imageConstraintGroup, false)
            else -> (target as Function1<String, Unit>).invoke((data as ArBannerModel).contentPath)
        }
    }
}

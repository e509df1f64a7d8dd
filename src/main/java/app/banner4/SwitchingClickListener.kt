/*
 * Click listener whose kind decides how target and payload are cast and invoked. Kind 0 triggers a
 * product holder's add-to-basket with its layout position. Kind 1 passes a review id to a
 * function. Any other kind passes a report-reason model to a function. A target or payload that
 * does not match its kind throws ClassCastException on click.
 */
package app.banner4

import android.view.View
import app.plp.model.ProductItemModel
import app.ui.stub.ViewTypes
import com.renlelio.android.plp.delegate.PlpProductDelegate
import com.renlelio.android.ui.model.ui.ClickableReportReasonUiModel
import review.presentation.model.ReviewUiModel

class SwitchingClickListener(private val target: Any, private val payload: ViewTypes, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val delegate = target as PlpProductDelegate.ProductViewHolder
                delegate.onAddToBasketClickListener.invoke(
                    payload as ProductItemModel,
                    delegate.layoutPosition
                )

            }

            1 -> {

                // Generic function types are erased, so this cast only checks that the target is a
                // one-argument function.
                val delegate = target as (Any?) -> Unit
                delegate.invoke((payload as ReviewUiModel).id)
            }

            else -> {

                val delegate = target as (ClickableReportReasonUiModel) -> Unit

                delegate.invoke(payload as ClickableReportReasonUiModel)

            }
        }
    }
}

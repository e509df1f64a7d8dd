/*
 * One OnClickListener class serves three click actions chosen by kind. Kind 0 sends an EditText's
 * text to DeveloperActivationActivity.u2, kind 1 passes a RecentOrder to a callback, and any other
 * kind passes a WLItemDetailUiModel.
 */
package app.developer

import android.view.View
import android.widget.EditText
import com.solraren.android.analytics.internal.features.clientmode.ui.developer.DeveloperActivationActivity
import com.renlelio.android.order.presentation.component.model.online_order.RecentOrder
import wishlist.WLItemDetailUiModel

// kind selects which click action runs on target with payload
class ClickActionListener(val kind: Int, val target: Any, val payload: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A target or payload that does not match kind throws ClassCastException when the click
        // arrives.
        if (kind == 0) {
            (target as DeveloperActivationActivity).u2((payload as EditText).text.toString())
        } else if (kind == 1) {
            (target as (payload:RecentOrder) -> Unit)(payload as RecentOrder)
        } else {
            (target as (payload:WLItemDetailUiModel) -> Unit)(payload as WLItemDetailUiModel)
        }
    }

}

/*
 * Shows the header row of a bottom menu, with a title and a close button. onCreateViewHolder
 * inflates the report-reason header layout. On each bind, the row's root view gets Compose content
 * that is built from the position's header model. The close callback from the constructor is
 * passed into that content unchanged.
 */
package menu.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.ui.R
import com.renlelio.android.ui.databinding.ItemReportReasonHeaderBinding
import com.renlelio.android.ui.model.ui.UiBottomMenuHeaderModel
import app.compose.setLambdaContent
import app.adapter.delegate.AdapterDelegate

internal class BottomMenuHeaderAdapter(
    private val onCloseClick: () -> Unit,
): AdapterDelegate<List<*>>("BOTTOM_MENU_HEADER") {

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Both casts throw ClassCastException if this delegate is handed a holder it did not
        // create or a position holding another model type.
        val viewHolder = holder as BottomMenuHeaderViewHolder
        val model = items[position] as UiBottomMenuHeaderModel
        val badgeContentHost = viewHolder.binding.rootView

        // The content is set on every bind, so the lambda captures the model for this position
        // rather than one bound earlier to a recycled holder.
        badgeContentHost.setLambdaContent {
            BottomMenuHeaderContent(title = model, onCloseClick = onCloseClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BottomMenuHeaderViewHolder(AdapterDelegate.inflate(parent, R.layout.item_report_reason_header))
    }

    class BottomMenuHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view-binding delegate creates the binding from itemView on first access and does not
         * create it at construction.
         */
        val binding: ItemReportReasonHeaderBinding by viewBinding()
    }
}

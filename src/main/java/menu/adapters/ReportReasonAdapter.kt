/*
 * Binds one selectable report-reason row in the shared filter-cell layout. The holder finds its
 * root, title and tick views once at creation. Each bind writes the reason title, shows the tick
 * only for the selected reason, and passes the model to the click listener.
 */
package menu.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.ui.R
import com.renlelio.android.ui.model.ui.ClickableReportReasonUiModel
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes

internal class ReportReasonAdapter(
    private val itemClickListener: (ViewTypes) -> Unit
) : AdapterDelegate<List<*>>("REPORT_REASON_ITEM") {

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as ReportReasonViewHolder
        val itemModel = items[position] as ClickableReportReasonUiModel

        with(viewHolder) {
            titleView.text = itemModel.title
            tickView.visibility = if (itemModel.isSelected) View.VISIBLE else View.GONE

            // The listener takes a ViewTypes, so passing the model here requires
            // ClickableReportReasonUiModel to be a ViewTypes. The listener is set again on every
            // bind, so a recycled row reports its current item.
            rootView.setOnClickListener { itemClickListener(itemModel) }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ReportReasonViewHolder(
        itemView = AdapterDelegate.inflate(parent, R.layout.cell_filter_item)
    )

    class ReportReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            val viewType: Int = 0
        }

        // The views are looked up once per holder, unlike in the orders and product-list adapters,
        // which look them up on every bind.
        val rootView: View = itemView.findViewById(R.id.cl_root)
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val tickView: ImageView = itemView.findViewById(R.id.iv_tick)
    }
}

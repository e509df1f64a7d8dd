/*
 * Shows an order's VAT receipts as a RecyclerView row. onCreateViewHolder stores the click
 * callback on the holder. onBindViewHolder reads the VatUiModel at the given position and hands
 * its order id and receipt ids, plus that callback, to VatReceiptSection inside the holder's
 * ComposeView.
 */
package app.oblelix.ui

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.compose.setLambdaContent
import app.order.model.VatUiModel
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes
import com.renlelio.android.order.presentation.component.VatReceiptSection

class VatItemDelegate(
    val onReceiptButtonClick: (String, String) -> Unit,
) : AdapterDelegate<List<ViewTypes>>("VAT_ITEM") {
    override fun onBindViewHolder(items: List<ViewTypes>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val hasUi: VatItemViewHolder = holder as VatItemViewHolder
        // The item at position must be a VatUiModel; any other type throws ClassCastException.
        val item: VatUiModel = items[position] as VatUiModel
        // Each bind replaces the content and captures this position's item, so a recycled holder
        // shows the new row's data and not the old one.
        hasUi.composeView.setLambdaContent(
            content = {
                VatReceiptSection(
                    orderId = item.orderId,
                    vatReceiptIds = item.vatReceiptIds,
                    onVatReceiptClick = hasUi.onItemClick
                )
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context: Context = parent.context
        // The callback is passed on unchanged; its two String arguments are whatever
        // VatReceiptSection passes to onVatReceiptClick.
        return VatItemViewHolder(
            composeView = ComposeView(context = context),
            onItemClick = onReceiptButtonClick,
        )
    }

    class VatItemViewHolder(
        val composeView: ComposeView,
        val onItemClick: (String, String) -> Unit,
    ) : RecyclerView.ViewHolder(composeView)
}

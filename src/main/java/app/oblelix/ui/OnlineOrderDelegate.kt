/*
 * Binds an online order row with the order's grand total, order number and placement date. A click
 * on the row hands the order to onOnlineOrderSelected, which ObleLixClickListener also calls for
 * click type 0.
 */
package app.oblelix.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.analytics.helpers.CurrencyFormatter
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes
import com.renlelio.android.order.R
import com.renlelio.android.order.network.response.OrderDetailDTO
import java.text.SimpleDateFormat
import java.util.Locale

internal class OnlineOrderDelegate(
  private val priceUtils: CurrencyFormatter,
  val onOnlineOrderSelected: (OrderDetailDTO) -> Unit
) : AdapterDelegate<List<ViewTypes>>("CACHED_KD_ONLINE") {

  override fun onBindViewHolder(
    items: List<ViewTypes>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: MutableList<Any>
  ) {
    val item = items[position] as OrderDetailDTO
    val itemHolder = holder as OnlineOrderViewHolder
    with(itemHolder) {
      with(priceUtils) {
        // The label view from the shared row layout is never used for online orders.
        labelView.isVisible = false
        // Only the total whose type is GRAND_TOTAL is shown. If none exists or its amount is null,
        // the price text is empty.
        val price = item.totals.find { it.type == "GRAND_TOTAL" }
        val amount = price?.amount
        val formatPrice = if (price != null && amount != null) {
          CurrencyFormatter.formatCurrency(this, amount.currency, amount.value)
        } else {
          ""
        }
        priceView.text = formatPrice
        // The order id is put into the template with String.format.
        idView.text =
          contentView.context.getString(R.string.kitchen_drawer_item_order_number_template)
            .format(item.id)
        // datePlaced must be in year-month-day form. The result is then reformatted as day,
        // abbreviated month and year, using the default locale for both steps.
        val orderPlacedOn = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
          .parse(item.datePlaced) ?: ""
        dateView.text = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
          .format(orderPlacedOn)
      }
      // The listener is set on every bind, so a reused holder reports its current order rather
      // than an earlier one.
      itemView.setOnClickListener { onOnlineOrderSelected(item) }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    OnlineOrderViewHolder(
      AdapterDelegate.inflate(parent, R.layout.view_product_item)
    )

  internal class OnlineOrderViewHolder(val contentView: View) :
    ObleLixDelegate.ObleLixViewHolder(contentView, showDivider = true)
}

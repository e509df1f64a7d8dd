/*
 * Binds the orders entry of the account menu in a RecyclerView. The layout has two identical row
 * slots; the AccountReturnAllOrdersExperiment variant picks which one shows the item's icon and
 * title, and the other is hidden. When the item has a non-empty recentOrders list, its first order
 * fills a card with date, order number, total and return link, and the same variant decides
 * whether the card is spaced above or below. Each new view holder fires onLoadOrders, and click
 * callbacks report the row and the card back to the caller.
 */
package account.menu.delegate

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.compose2.getDrawableCompat
import app.ui.compose2.hide
import app.ui.compose2.show
import app.ui.stub.ViewTypes
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.ItemMenuOrdersBinding
import com.renlelio.android.account.menu.ui.OrdersItem
import com.renlelio.android.order.presentation.component.model.online_order.RecentOrder
import experiment.flags.AccountReturnAllOrdersExperiment
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

internal class OrdersMenuDelegate(
    private val onMenuItemClick: (ViewTypes) -> Unit,
    private val onRecentOrderClick: (RecentOrder) -> Unit,
    private val onLoadOrders: () -> Unit,
    private val onReturnClicked: (String, String) -> Unit,
    private val accountReturnAllOrdersExperiment: AccountReturnAllOrdersExperiment
) : AdapterDelegate<List<ViewTypes>>("MENU_ITEM_ORDERS") {

    /**
     * Expects the item at position to be an OrdersItem; any other type makes the cast throw.
     */
    override fun onBindViewHolder(items: List<ViewTypes>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as OrdersMenuViewHolder).apply {
            val item = items[position] as OrdersItem
            val ctx = itemView.context

            // The listener is set again on every bind, so a recycled holder reports the item it
            // currently shows.
            itemView.setOnClickListener { onMenuItemClick(item) }

            // Both branches style their slot the same way and differ only in which slot they use,
            // so a visual change must be made in both branches to keep the variants alike.
            if(accountReturnAllOrdersExperiment.isVariantB) {
                // Variant B: show item in second slot
                binding.secondItem.apply {
                    iconImage.setImageDrawable(ctx.getDrawableCompat(item.iconResId))
                    titleText.text = item.title
                    divider.hide()
                    val sidePadding = itemView.resources.getDimensionPixelOffset(R.dimen.size_layout_padding_medium)
                    root.apply {
                        setPadding(sidePadding, 0, sidePadding, 0)
                        background = ctx.getDrawableCompat(R.drawable.ripple_item)
                    }
                }
                // Only one slot is visible after a bind.
                binding.firstItem.root.hide()
            } else {
                // Variant A: show item in first slot (default)
                binding.firstItem.apply {
                    iconImage.setImageDrawable(ctx.getDrawableCompat(item.iconResId))
                    titleText.text = item.title
                    divider.hide()
                    val sidePadding = itemView.resources.getDimensionPixelOffset(R.dimen.size_layout_padding_medium)
                    root.apply {
                        setPadding(sidePadding, 0, sidePadding, 0)
                        background = ctx.getDrawableCompat(R.drawable.ripple_item)
                    }
                }
                binding.secondItem.root.hide()
            }

            val recentOrders = item.recentOrders
            // A null list and an empty list both skip the card, and recentOrdersView is left
            // untouched.
            if (recentOrders != null) {
                val verticalMargin = itemView.resources.getDimensionPixelOffset(R.dimen.size_layout_padding_medium)
                if (recentOrders.isNotEmpty()) {
                    val recentOrder = recentOrders.first()
                    val recentOrdersView = binding.recentOrdersView

                    // Reorders a year-month-day string into day/month/year. Any parse failure
                    // yields an empty date rather than failing the whole bind.
                    val rawDate = try {
                        val date = OrdersMenuViewHolder.isoDateFormat.parse(recentOrder.date)
                        OrdersMenuViewHolder.displayDateFormat.format(date ?: "")
                    } catch (e: Exception) {
                        ""
                    }
                    // The tag is always the delivered string, whatever the order holds.
                    val status = itemView.resources.getString(R.string.delivered)
                    val productName = itemView.resources.getString(R.string.template_order_number, recentOrder.id)
                    // Gives two decimals and grouping, e.g. 1234.5 becomes 1,234.50 with the
                    // default locale's separators.
                    val totalValue = DecimalFormat("#,##0.00").format(recentOrder.total)
                    val total = itemView.resources.getString(R.string.template_total_value, totalValue)
                    // Variant B spaces the order card from above, variant A from below
                    val isVariantB = accountReturnAllOrdersExperiment.isVariantB
                    val marginTop = if (isVariantB) verticalMargin else 0
                    val marginBottom = if (isVariantB) 0 else verticalMargin

                    recentOrdersView.bind(
                        orderDate = rawDate,
                        orderId = recentOrder.id,
                        orderTag = status,
                        orderDetail = productName,
                        orderPrice = total,
                        returnUrl = recentOrder.returnURL.orEmpty(),
                        onReturnClicked = onReturnClicked,
                        orderImage = recentOrder.imagesUrlList
                    )
                    // Changes the existing params in place, keeping the start and end margins and
                    // replacing only top and bottom.
                    val params = recentOrdersView.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(recentOrdersView.marginStart, marginTop, recentOrdersView.marginEnd, marginBottom)
                    recentOrdersView.show()

                    // A click on the card reports the first order, the same one shown on it.
                    recentOrdersView.setOnClickListener { onRecentOrderClick(recentOrder) }
                }
            }
        }
    }

    /**
     * Each created holder receives onLoadOrders and invokes it from its init block.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        OrdersMenuViewHolder(AdapterDelegate.inflate(parent, R.layout.item_menu_orders), onLoadOrders)

    class OrdersMenuViewHolder(itemView: View, onLoadOrders: () -> Unit) : RecyclerView.ViewHolder(itemView) {
        val binding by viewBinding(ItemMenuOrdersBinding::class.java)

        init {
            (binding.root as ViewGroup).apply {
                // Animates children that become visible, such as the order card appearing after a
                // later bind.
                layoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.APPEARING) }
            }

            // Clears any foreground on both slots; their ripple comes from the background set at
            // bind time.
            binding.firstItem.root.foreground = null
            binding.secondItem.root.foreground = null

            // Runs once per created holder, not per bind, so rebinding a recycled holder does not
            // call it again.
            onLoadOrders.invoke()
        }

        companion object {
            /**
             * Shared by all holders and fixed to Locale.UK, so the output does not depend on the
             * device locale.
             */
            val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
            val displayDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.UK)
        }
    }
}

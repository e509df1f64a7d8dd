/*
 * Binds one OrderObleLix into the view_product_item layout. onBindViewHolder only forwards to
 * bindViewHolder, which asks getOrderDrawer for the order. Subclasses can override either method
 * to choose which rows bind. When getOrderDrawer returns null the row is left as it was, and no
 * listener is reset. Each bind fills the label, price, order number, date, image and divider, and
 * installs a click listener for that order.
 */
package app.oblelix.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.analytics.helpers.CurrencyFormatter
import app.imageloading.PicassoImageLoader
import app.ui.stub.ViewTypes
import com.renlelio.android.core.models.oblelix.OrderObleLix
import com.renlelio.android.order.R
import com.renlelio.android.ui.views.JLTextView

/**
 * One order of the orders lists: its first picture, status (orders tab only), total, number and
 * date. A tap hands the order to [onItemClick]. Subclasses pick their own rows and order.
 */
internal open class ObleLixDelegate(
    private val isOrdersTab: Boolean = true,
    private val checkSkuAvailability: Boolean = false,
    private val picassoImageLoader: PicassoImageLoader,
    private val onItemClick: (Any?) -> Unit = {},
    private val addToCartClick: (Any?) -> Unit = {},
) : AdapterDelegate<List<ViewTypes>>("KITCHEN_DRAWER_ITEM_DELEGATE") {

    // The cast throws if the item at this position is another ViewTypes. Only overrides can return
    // null.
    open fun getOrderDrawer(position: Int, items: List<ViewTypes>): OrderObleLix? =
        items[position] as OrderObleLix

    // Every holder created here allows a divider; the order's own flag decides whether it actually
    // shows.
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ObleLixViewHolder(AdapterDelegate.inflate(parent, R.layout.view_product_item), showDivider = true)

    override fun onBindViewHolder(
        items: List<ViewTypes>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = bindViewHolder(items, position, holder, payloads)

    open fun bindViewHolder(items: List<ViewTypes>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val order = getOrderDrawer(position, items) ?: return
        with(holder as ObleLixViewHolder) {
            // The status text is assigned even while hidden. It shows only on the orders tab and
            // only when the status is non-empty.
            labelView.isVisible = isOrdersTab && !order.status.isNullOrEmpty()
            labelView.text = order.status
            // The numeric total goes to the formatter as its string form, for example 12.5 becomes
            // "12.5", always with the GBP currency code.
            priceView.text = CurrencyFormatter.formatPrice(order.total.toString(), "GBP")
            idView.text = itemView.context.getString(R.string.kitchen_drawer_item_order_number_template).format(order.id)
            dateView.text = order.date.orEmpty()
            // Uses the first URL in imagesUrlList, falling back to imageUrl when the list is
            // empty. An empty result hides the image view and skips loading.
            val image = order.imagesUrlList.firstOrNull() ?: order.imageUrl
            imageView.isVisible = image.isNotEmpty()
            if (image.isNotEmpty()) picassoImageLoader.loadImage(src = image, imageView = imageView)
            dividerView.isVisible = showDivider && order.hasBottomDivider
            // The listener is replaced on every bind, so a recycled holder reports the order it
            // currently shows.
            itemView.setOnClickListener { onItemClick(order) }
        }
    }

    // Each requireViewById throws at creation if the layout lacks that id.
    internal open class ObleLixViewHolder(contentView: View, val showDivider: Boolean) : RecyclerView.ViewHolder(contentView) {
        val imageView: ImageView = contentView.requireViewById(R.id.product_item_image)
        val labelView: JLTextView = contentView.requireViewById(R.id.product_item_label)
        val priceView: JLTextView = contentView.requireViewById(R.id.product_item_price)
        val idView: JLTextView = contentView.requireViewById(R.id.product_item_id)
        val dateView: JLTextView = contentView.requireViewById(R.id.product_item_date)
        val dividerView: View = contentView.requireViewById(R.id.product_item_divider)
    }
}

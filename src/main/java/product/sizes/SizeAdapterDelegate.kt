/*
 * Binds ProductSizeModel rows of a mixed cell list to size cells. Each cell shows the size
 * description, a cross and a background chosen from availability and selection, and an
 * accessibility description. The selection lives in this delegate's selectedSku, which a click
 * updates before handing the model to onSizeClicked. A cell counts as selected when its SKU equals
 * selectedSku. Other rows change their look only when the adapter rebinds them.
 */
package product.sizes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import com.renlelio.android.product_common.models.CellItemModel
import com.renlelio.android.product_common.models.ProductSizeModel
import com.renlelio.android.ui.views.CrossView
import com.renlelio.android.ui.views.JLTextView

/**
 * Display the list of selectable sizes
 */
class SizeAdapterDelegate(val onSizeClicked: (ProductSizeModel) -> Unit, private val hideUnavailable: Boolean): AdapterDelegate<List<CellItemModel?>>() {

    /**
     * Claims a position only when that element is a ProductSizeModel, leaving every other cell
     * type unclaimed.
     */
    override fun isForViewType(position: Int, item: List<CellItemModel?>): Boolean = item[position] is ProductSizeModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.pdp_list_item_product_size, parent, false)
        return SizeViewHolder(inflatedView)
    }

    override fun onBindViewHolder(items: List<CellItemModel?>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val model = items[position]
        val sizeHolder = holder as SizeViewHolder
        val data = model as ProductSizeModel
        // Records the clicked SKU before calling onSizeClicked, so any rebind that the callback
        // causes already sees the new selection.
        val onSizeClick = { sizeModel: ProductSizeModel ->
            selectedSku = sizeModel.size?.sku
            onSizeClicked(sizeModel)
        }
        val currentSku = selectedSku

        val size = data.size
        val currentSkuCode = size?.sku
        var isSelected = false
        // The comparison is between nullable values, so a size without a SKU counts as selected
        // while selectedSku is still null.
        if (currentSkuCode == currentSku)
            isSelected = true

        var length = data.length
        val rawLength = length

        val crossView = sizeHolder.crossView
        // the size length is kept as a tag on the cross view
        crossView.setTag(R.id.cell_type, rawLength)

        var crossHidden = false
        // With hideUnavailable, the cross is hidden only for available sizes. Without it, the
        // cross is hidden exactly when the size is available.
        if (hideUnavailable) {
            if (data.isAvailable()) {
                crossHidden = true
            }
        } else {
            crossHidden = data.isAvailable()
        }

        crossView.crossHidden = crossHidden

        // There are four backgrounds: inverted for the selected cell and plain otherwise, each
        // with an invalid variant used when the cross is shown.
        val backgroundRes: Int
        if (isSelected) {
            backgroundRes = if (crossHidden) R.drawable.pdp_background_size_inverted else R.drawable.pdp_background_size_inverted_invalid
        } else {
            backgroundRes = if (crossHidden) R.drawable.pdp_background_size else R.drawable.pdp_background_size_invalid
        }
        crossView.setBackgroundResource(backgroundRes)

        sizeHolder.itemView.setOnClickListener { onSizeClick(data) }

        val sizeDescription = data.sizeDescription
        val sizeLabel = sizeHolder.sizeLabel
        sizeLabel.text = sizeDescription
        sizeLabel.setTextAppearance(R.style.Text_ProductSize_Size)

        val context = sizeLabel.context

        // Available sizes get the in-stock string with the accessibility text appended directly,
        // with no separator. Unavailable sizes pass the accessibility text as a format argument to
        // the out-of-stock string.
        if (data.isAvailable()) {
            val inStockText = context.getString(R.string.product_in_stock_content_description)
            val accessibility = data.sizeAccessibility
            sizeLabel.contentDescription = inStockText + accessibility
        } else {
            sizeLabel.contentDescription =
                    context.getString(R.string.product_out_of_stock_content_description, data.sizeAccessibility)
        }
    }

    /**
     * SKU of the last clicked size, or null until a click. It is shared by every row this delegate
     * binds and can also be set from outside.
     */
    var selectedSku: String? = null

    /**
     * Inner class, so each holder keeps a reference to its delegate; it looks up the label and
     * cross views once, when created.
     */
    inner class SizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sizeLabel: JLTextView = itemView.findViewById(R.id.text)
        val crossView: CrossView = itemView.findViewById(R.id.view)
    }

    companion object {
        private val defaultValue = 0
    }
}

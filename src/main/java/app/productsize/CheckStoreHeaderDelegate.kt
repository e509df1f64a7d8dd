/*
 * Binds the header row of a store stock list, which shows a product image, title, optional colour
 * and size rows and a stock-moves banner. onCreateViewHolder inflates the layout into
 * CheckStoreHeaderViewHolder, which caches the view lookups once. onBindViewHolder casts the item
 * at the position to UiHeaderModel and writes its fields into those cached views.
 */
package app.productsize

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.checkstock.ui.UiHeaderModel
import app.imageloading.ImageUrlUtils
import app.imageloading.PicassoImageLoader

class CheckStoreHeaderDelegate(
    val showStockMovesBanner: Boolean,
    val picassoImageLoader: PicassoImageLoader
) : AdapterDelegate<List<Any>>("CHECK_STORE_HEADER") {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CheckStoreHeaderViewHolder(AdapterDelegate.inflate(parent, R.layout.view_check_store_header))
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewHolder = holder as CheckStoreHeaderViewHolder
        // The cast assumes the item at this position is a UiHeaderModel; any other type throws
        // ClassCastException.
        val header = items[position] as UiHeaderModel

        viewHolder.run {
            titleText.text = header.title

            colorText.text = header.color
            // A blank colour hides the whole group, label included, so "  " leaves no empty colour
            // row.
            colorGroup.visibility = if (header.color.isBlank()) View.GONE else View.VISIBLE

            sizeText.text = header.size
            sizeGroup.visibility = if (header.size.isBlank()) View.GONE else View.VISIBLE

            // Both conditions must hold: the constructor flag is on and the header is not flagged
            // knifeProduct.
            stockMovesBanner.visibility = if (!header.knifeProduct && showStockMovesBanner) View.VISIBLE else View.GONE

            val productImage = productImage
            // Stays empty when header.imageUrl is null, so loadImage is still called on every
            // bind, with an empty URL.
            var imageUrl = ""
            header.imageUrl?.let { productImageUrl ->
                imageUrl = when (productImageUrl.isNullOrEmpty()) {
                    true -> productImageUrl
                    false -> {
                        // A non-empty URL goes through ensureScheme, then stripQuery, then
                        // formatWithResource with the product_list_detail_image_dimens string, in
                        // that nesting order.
                        ImageUrlUtils.formatWithResource(
                            viewHolder.itemView.context,
                            ImageUrlUtils.stripQuery(ImageUrlUtils.ensureScheme(productImageUrl)),
                            R.string.product_list_detail_image_dimens
                        )
                    }
                }
            }
            picassoImageLoader.loadImage(
                imageUrl,
                imageView = productImage,
            )
        }
    }

    class CheckStoreHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val productImage: ImageView = itemView.findViewById(R.id.product_img)
        val titleText: TextView = itemView.findViewById(R.id.product_title)
        val colorText: TextView = itemView.findViewById(R.id.product_color)
        val sizeText: TextView = itemView.findViewById(R.id.product_size)
        val sizeGroup: Group = itemView.findViewById(R.id.sizeGroup)
        val colorGroup: Group = itemView.findViewById(R.id.colourGroup)
        val stockMovesBanner: View = itemView.findViewById(R.id.stock_moves_banner)
    }
}

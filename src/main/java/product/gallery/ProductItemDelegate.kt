/*
 * Binds product cells in a delegate-based list. onBindViewHolder casts the item at the position
 * and the holder, then bindProduct fills the image, name, brand badge, price and saved-count
 * label, using the listener, loader and URL builder shared by every row.
 */
package product.gallery

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.imageloading.PicassoImageLoader
import app.support2.ImageUrlBuilder
import app.ui.compose2.hide
import app.ui.compose2.setSafeClick
import app.ui.compose2.show
import app.ui.stub.ViewTypes
import app.adapter.delegate.AdapterDelegate
import com.renlelio.android.product_common.models.ProductUiModel
import java.util.Locale

abstract class ProductItemDelegate(
    val productClickListener: (ProductUiModel) -> Unit,
    val picassoImageLoader: PicassoImageLoader,
    val urlProvider: ImageUrlBuilder,
) : AdapterDelegate<List<ViewTypes>>("WL_PRODUCT_ITEM") {

    override fun onBindViewHolder(
        items: List<ViewTypes>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ProductItemViewHolder).run {
            // Assumes the item is a ProductUiModel and the holder a ProductItemViewHolder, or a
            // ClassCastException is thrown. Payloads are ignored, so every bind is a full bind.
            bindProduct(
                product = items[position] as ProductUiModel,
                picassoImageLoader = picassoImageLoader,
                urlProvider = urlProvider,
                productClickListener = productClickListener,
            )
        }
    }

    open class ProductItemViewHolder(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView) {
        val productImage: ImageView = itemView.findViewById(R.id.primaryImage)
        val nameLabel: TextView = itemView.findViewById(R.id.nameLabel)
        val diorBadge: TextView = itemView.findViewById(R.id.diorBadge)
        val priceLabel: TextView = itemView.findViewById(R.id.priceLabel)
        val syriTraLabel: TextView? = itemView.findViewById(R.id.syriTraLabel)
        val arBadge: ImageView? = itemView.findViewById(R.id.arBadge)

        fun bindProduct(
            product: ProductUiModel,
            picassoImageLoader: PicassoImageLoader,
            urlProvider: ImageUrlBuilder,
            productClickListener: (ProductUiModel) -> Unit,
        ) {
            // Reset on each bind so a recycled row reports its current product.
            itemView.setSafeClick { productClickListener(product) }

            // Cancel first so a slower, earlier load cannot land in this recycled view.
            picassoImageLoader.getPicasso().cancelRequest(productImage)
            picassoImageLoader.loadImage(
                urlProvider.buildAltText(
                    product.productSmallImageUrl
                ),
                imageView = productImage,
            )
            // The AR badge is always hidden, whatever the AR availability
            product.isLipstickArAvailable
            product.isViewInRoomArAvailable
            arBadge?.hide()
            nameLabel.text = product.productName
            // Only the first case-insensitive match of the brand word is removed and the rest is
            // trimmed. A name made of that word followed by " Rouge 999" shows "Rouge 999". With
            // isDiorBrand alone, the badge shows and the name is unchanged.
            val containsDiorBrand = product.productName.contains("Dior", true)
            if (containsDiorBrand || product.isDiorBrand) {
                nameLabel.text = Regex("(?i)Dior").replaceFirst(nameLabel.text, "").trim()
                diorBadge.visibility = View.VISIBLE
            } else {
                diorBadge.visibility = View.GONE
            }
            // isASAF products show no price. Otherwise decoratedPrice is shown as given.
            if (product.isASAF) {
                priceLabel.hide()
            } else {
                priceLabel.text = product.decoratedPrice
                priceLabel.show()
            }
            // Locale.UK fixes the digit formatting. With wantedQuantity 3 and isFBL, the text
            // reads "3 meter(s) saved for later". A quantity of 0 or less hides the label, though
            // its text is still set.
            syriTraLabel?.run {
                this.text =
                    String.format(
                        Locale.UK,
                        if (product.isFBL)
                            "%d meter(s) saved for later"
                        else
                            "%d saved for later",
                        product.wantedQuantity
                    )
                this.visibility =
                    if (product.wantedQuantity > 0) View.VISIBLE else View.GONE
            }
        }
    }
}

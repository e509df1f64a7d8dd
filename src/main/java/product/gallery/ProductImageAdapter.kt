/*
 * Pages through one product's image URLs, inflating one ItemProductImageBinding per image and
 * loading it through Picasso. A tap on any page sends the same product to productClickListener.
 */
package product.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imageloading.PicassoImageLoader
import app.support2.ImageUrlBuilder
import app.ui.compose2.setSafeClick
import com.renlelio.android.product_common.databinding.ItemProductImageBinding
import com.renlelio.android.product_common.models.ProductUiModel

class ProductImageAdapter(
    productImages: ArrayList<String>,
    val picassoImageLoader: PicassoImageLoader,
    val urlProvider: ImageUrlBuilder,
    val productClickListener: (ProductUiModel) -> Unit,
    val product: ProductUiModel
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the list as passed in, and its size drives getItemCount.
     */
    val imageUrls: List<String> = productImages

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ImageViewHolder) {
            // Cancels any pending load for this recycled ImageView first, so a late result for an
            // earlier position cannot overwrite the new image.
            picassoImageLoader.getPicasso().cancelRequest(binding.primaryImage)
            picassoImageLoader.loadImage(
                urlProvider.buildAltText(
                    imageUrls[position] ?: ""
                ), imageView = binding.primaryImage
            )
        }
    }

    override fun getItemCount(): Int = imageUrls.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemProductImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageViewHolder(
            binding
        )
    }

    /**
     * Inner so it can reach the adapter's product and listener. The click is set once per holder
     * at creation, not per bind, because every page reports the same product.
     */
    inner class ImageViewHolder(
        val binding: ItemProductImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setSafeClick {
                productClickListener.invoke(product)
            }
         }
    }
}

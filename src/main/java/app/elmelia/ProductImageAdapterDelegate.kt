/*
 * Binds a product image item by building an image URL from the model, loading it into the item's
 * ImageView through the Picasso loader, and setting the title text. A null or empty URL becomes an
 * empty string, which is still passed to the loader, so every bind requests a load.
 */
package app.elmelia

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import app.adapter.delegate.AdapterDelegate
import app.imageloading.ImageUrlUtils
import app.imageloading.PicassoImageLoader
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.product_common.R
import com.renlelio.android.product_common.databinding.ItemElmeLiaImageBinding
import com.renlelio.android.product_common.models.ProductImageUiModel

/**
 * Serves items under the "MULTI_SKU_IMAGE" key. Each item must be a ProductImageUiModel.
 */
class ProductImageAdapterDelegate(private val picassoImageLoader: PicassoImageLoader) : AdapterDelegate<List<Any>>("MULTI_SKU_IMAGE") {

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val model: ProductImageUiModel = items[position] as ProductImageUiModel
        holder as ProductImageViewHolder

        // The steps run innermost first: a scheme is ensured, the query is stripped, then the
        // quality resource string is appended.
        val formattedImageUrl = model.imageUrl?.takeIf { it.isNotEmpty() }?.let {
            ImageUrlUtils.appendResourceString(
                holder.itemView.context,
                ImageUrlUtils.stripQuery(ImageUrlUtils.ensureScheme(it)),
                R.string.quality)
        } ?: ""

        val target = holder.binding.imageView
        picassoImageLoader.loadImage(
            src = formattedImageUrl,
            imageView = target
        )
        holder.binding.textView.text = model.productTitle
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.item_multi_sku_image)
        return ProductImageViewHolder(view)
    }

    class ProductImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding by viewBinding(ItemElmeLiaImageBinding::class.java)
    }
}

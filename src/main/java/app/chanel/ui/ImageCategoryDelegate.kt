/*
 * Binds an image-category tile: the item at the position is cast to ChanelImageCategoryModel, and
 * its name is shown underlined via SpanFormatter. Its image URL goes through withHttpsScheme and
 * ImageUrlBuilder.buildAltText before PicassoImageLoader loads it, and a row click hands the model
 * to the listener. Views are looked up on each bind and stored in the holder's lateinit fields.
 */
package app.chanel.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.chanel2.ChanelImageCategoryModel
import app.imageloading.PicassoImageLoader
import app.support2.ImageUrlBuilder
import app.util2.withHttpsScheme
import com.renlelio.android.R
import com.renlelio.android.ui.views.JLTextView
import ui.spans.SpanFormatter

class ImageCategoryDelegate(
    private val picassoImageLoader: PicassoImageLoader,
    private val imageCategoryClickListener: (ChanelImageCategoryModel) -> Unit,
    private val urlProvider: ImageUrlBuilder,
) :
    AdapterDelegate<List<Any>>("CHANEL_IMAGE_CATEGORY") {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ImageCategoryViewHolder(parent.inflate(R.layout.item_image_category))

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as ImageCategoryViewHolder
        val imageCategory = items[position] as ChanelImageCategoryModel
        // Both lateinit fields are assigned here before any use; reading them before the first
        // bind throws UninitializedPropertyAccessException.
        viewHolder.ivCategoryImage = viewHolder.itemView.findViewById(R.id.iv_category_image)
        viewHolder.tvCategoryName = viewHolder.itemView.findViewById(R.id.tv_category_name)
        // A blank name clears the text view.
        if (imageCategory.name.isNotBlank()) {
            viewHolder.tvCategoryName.text = SpanFormatter.underline(imageCategory.name)
        } else {
            viewHolder.tvCategoryName.text = ""
        }
        // isNotBlank treats whitespace-only values such as "  " as missing, for the URL as for the
        // name.
        if (imageCategory.categoryImageUrl.isNotBlank()) {
            val imageUrl = urlProvider.buildAltText(imageCategory.categoryImageUrl.withHttpsScheme())
            picassoImageLoader.loadImage(
                imageUrl,
                imageView = viewHolder.ivCategoryImage
            )
        } else {
            // Clearing the drawable keeps a recycled tile from showing the image of the item it
            // was previously bound to.
            viewHolder.ivCategoryImage.setImageDrawable(null)
        }
        // The click passes the bound ChanelImageCategoryModel to this listener.
        viewHolder.itemView.setOnClickListener { imageCategoryClickListener(imageCategory) }
    }

    class ImageCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var ivCategoryImage: ImageView
        lateinit var tvCategoryName: JLTextView
    }
}

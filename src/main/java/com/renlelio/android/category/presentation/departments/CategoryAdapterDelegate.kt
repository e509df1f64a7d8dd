/*
 * Binds category tiles in a RecyclerView through an AdapterDelegate registered under the
 * "CATEGORY" key. Creation inflates item_category into a holder that caches its container, image
 * and title views. Each bind builds the image URL, then either loads it through the Picasso loader
 * or shows a placeholder, sets the title and points the container click at the supplied callback.
 */
package com.renlelio.android.category.presentation.departments

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import category.model.CategoryUiModel
import app.adapter.delegate.AdapterDelegate
import app.imageloading.ImageUrlUtils
import app.imageloading.PicassoImageLoader
import app.ui.stub.ViewTypes
import app.ui.compose2.getDrawableCompat
import com.renlelio.android.category.R

class CategoryAdapterDelegate(
    val picassoImageLoader: PicassoImageLoader,
    val categoryClickListener: (CategoryUiModel) -> Unit
) :
    AdapterDelegate<List<ViewTypes>>("CATEGORY") {

    override fun onBindViewHolder(
        items: List<ViewTypes>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // These casts require the host to send this delegate only its own holders and
        // CategoryUiModel items; anything else throws ClassCastException.
        val viewHolder = holder as CategoryViewHolder
        val uiModel = items[position] as CategoryUiModel
        val context = viewHolder.itemView.context
        val imageUrl = uiModel.imageUrl
        // The URL gets a scheme first, then loses its query, then has the string resource
        // appended; a null or empty imageUrl becomes "".
        val url = if (!imageUrl.isNullOrEmpty()) {
            ImageUrlUtils.appendResourceString(
                context,
                ImageUrlUtils.stripQuery(ImageUrlUtils.ensureScheme(imageUrl)),
                R.string.category_adapter_delegate_string
            )
        } else {
            ""
        }
        // Without an image URL the tile shows a placeholder drawable
        if (url.isNotBlank()) {
            picassoImageLoader.loadImage(src = url, imageView = viewHolder.imageView)
        } else {
            // The placeholder is a colour resource loaded as a drawable, and it replaces whatever
            // image a recycled holder last showed.
            val drawable = viewHolder.itemView.context.getDrawableCompat(R.color.placeholder)
            viewHolder.imageView.setImageDrawable(drawable)
        }
        viewHolder.titleView.text = uiModel.title
        // The listener is replaced on every bind, so a recycled holder reports the model it now
        // shows.
        viewHolder.container.setOnClickListener { categoryClickListener(uiModel) }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CategoryViewHolder(AdapterDelegate.inflate(parent, R.layout.item_category))
    }

    /**
     * The views are looked up once when the holder is created, not on every bind.
     */
    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: ViewGroup = itemView.findViewById(R.id.category_adapter_delegate_container)
        val imageView: ImageView = itemView.findViewById(R.id.image_view)
        val titleView: TextView = itemView.findViewById(R.id.category_adapter_delegate_title_view)
    }
}

/*
 * Binds one square image in a review's carousel. The URL is loaded into the SquaredImageView
 * through PicassoImageLoader, and a tap passes the holder's position to itemClickListener.
 */
package review.overview.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes
import app.imageloading.PicassoImageLoader
import com.renlelio.android.review.R
import com.renlelio.android.review.presentation.view.SquaredImageView
import review.presentation.model.ReviewImageUiModel

internal class ReviewImageItemDelegate(
    private val picassoImageLoader: PicassoImageLoader,
    private val itemClickListener: (imageIndex: Int) -> Unit
) : AdapterDelegate<List<ViewTypes>>("REVIEW_IMAGE_ITEM") {

    override fun onBindViewHolder(
        items: List<ViewTypes>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        holder as ImageViewHolder
        val image = items[position] as ReviewImageUiModel

        picassoImageLoader.loadImage(image.imageUrl, imageView = holder.imageView)
        // The position is read when the tap happens, so it follows later moves. adapterPosition
        // gives RecyclerView.NO_POSITION (-1) if the holder is no longer tied to an item.
        holder.imageView.setOnClickListener { itemClickListener(holder.adapterPosition) }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = AdapterDelegate.inflate(parent, R.layout.item_image)
        return ImageViewHolder(view)
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * requireViewById throws if item_image has no review_item_image view.
         */
        val imageView: SquaredImageView = itemView.requireViewById(R.id.review_item_image)

        companion object {
            const val ZERO = 0
        }
    }
}

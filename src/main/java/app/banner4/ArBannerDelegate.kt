/*
 * Shows an image banner row in a RecyclerView. onCreateViewHolder inflates item_ar_banner.
 * onBindViewHolder picks the tablet or mobile image URL of an ArBannerModel, loads it through the
 * Picasso-based loader, and sends the model's contentPath to clickListener when the image is
 * tapped.
 */
package app.banner4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewTypeDelegateAdapter
import app.imageloading.PicassoImageLoader
import app.ui.stub.ViewTypes
import app.util2.isTablet
import com.renlelio.android.product_common.models.ArBannerModel

class ArBannerDelegate(val picassoImageLoader: PicassoImageLoader, val clickListener: (String) -> Unit) :
    ViewTypeDelegateAdapter("AR_BANNER") {

    class ArBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imgArBanner)
    }

    override fun isForViewType(position: Int, item: ViewTypes): Boolean {
        return item.type == viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_ar_banner,
            parent, false
        )
        return ArBannerViewHolder(
            view
        )
    }

    override fun onBindViewHolder(
        items: ViewTypes,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Both casts rely on this delegate receiving only holders it created and items whose type
        // matched in isForViewType; anything else throws ClassCastException.
        val vh = holder as ArBannerViewHolder

        val model = items as ArBannerModel

        val context = holder.itemView.context
        val url = if (context.isTablet) model.tabletImageUrl else model.mobileImageUrl
        picassoImageLoader.loadImage(
            src = url,
            imageView = vh.imageView,
            placeHolderImage = R.drawable.shadow
        )
        // The listener is replaced on every bind, so a recycled holder reports the path of the
        // model it now shows.
        vh.imageView.setOnClickListener {
            clickListener(model.contentPath)
        }
    }

}

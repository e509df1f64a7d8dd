/*
 * Shows an image banner as a row in a RecyclerView list of ViewTypes. The delegate claims items
 * whose type matches its own key and inflates a layout holding one ImageView. On bind it picks the
 * tablet or mobile image URL for the device and loads it through the Picasso loader with a
 * placeholder. A tap on the image sends the item's content path to the click callback.
 */
package app.banner4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.imageloading.PicassoImageLoader
import app.ui.stub.ViewTypes
import app.util2.isTablet
import com.renlelio.android.product_common.models.OwnBrandBannerModel
import product.gallery.TypedItem

class AnydayBannerDelegate(
    val picassoImageLoader: PicassoImageLoader,
    val clickListener: (url: String) -> Unit,
) : TypedItem<ViewTypes>("ANYDAY_BANNER") {

    override fun isForViewType(
        position: Int,
        item: ViewTypes
    ) = item.type == type

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.plp_anyday_banner_layout, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(
        item: ViewTypes,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Both casts throw ClassCastException if this delegate is given another holder or an item
        // that is not an OwnBrandBannerModel.
        holder as BannerViewHolder
        item as OwnBrandBannerModel
        val imageUrl = if(holder.itemView.context.isTablet){
            item.tabletImageUrl
        } else{
            item.mobileImageUrl
        }
        picassoImageLoader.loadImage(
            src = imageUrl,
            imageView = holder.imageView,
            placeHolderImage = R.drawable.plp_card_placeholder
        )
        // The listener is set again on every bind, so a recycled holder reports the path of the
        // item it now shows.
        holder.imageView.setOnClickListener { clickListener(item.contentPath) }
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
    }
}

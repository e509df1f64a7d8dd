/*
 * Shows a banner image row for ValriNoBannerModel items. Each bind picks the tablet or mobile
 * image URL by the context's isTablet flag and loads it through PicassoImageLoader, with a color
 * resource as the error image. Taps on the image call clickListener. Rows are inflated from
 * card_family_life_banner.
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
import com.renlelio.android.product_common.models.ValriNoBannerModel
import product.gallery.TypedItem

class ValriNoBannerDelegate(
    val picassoImageLoader: PicassoImageLoader,
    val clickListener: () -> Unit,
) : TypedItem<ViewTypes>("FAMILY_LIFE_BANNER") {

    /**
     * An item matches by comparing its type with this delegate's type; the viewType argument is
     * not used.
     */
    override fun isForViewType(viewType: Int, item: ViewTypes): Boolean {
        return item.type == this.type
    }

    override fun onBindViewHolder(item: ViewTypes, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewHolder = holder as ValriNoBannerViewHolder
        val banner = item as ValriNoBannerModel

        val url = when {
            viewHolder.itemView.context.isTablet -> banner.tabletImageUrl
            else -> banner.mobileImageUrl
        }
        // If the load fails, the family_life_banner_fallback color fills the image instead.
        picassoImageLoader.loadImage(src = url, imageView = viewHolder.bannerImage, errorImage = R.color.family_life_banner_fallback)
        // The tap handler is set on the image view rather than the whole row, so only the image
        // area reacts.
        viewHolder.bannerImage.setOnClickListener { clickListener() }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutRes = R.layout.card_family_life_banner
        val root = LayoutInflater.from(parent.context)
            .inflate(layoutRes, parent, false)
        return ValriNoBannerViewHolder(root)
    }

    class ValriNoBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * findViewById is assigned to a non-null property, so a missing id fails when the holder
         * is created.
         */
        val bannerImage: ImageView = itemView.findViewById(R.id.valriNoBanner)
    }

}

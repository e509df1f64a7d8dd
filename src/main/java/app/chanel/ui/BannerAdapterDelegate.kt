/*
 * Binds banner items into RecyclerView rows: onCreateViewHolder inflates item_banner, and
 * onBindViewHolder picks a ChanelBannerModel, sizes and fills the AspectRatioImageView through
 * PicassoImageLoader, and wires a click that passes the model's fields to the four-argument
 * callback. isForViewType accepts every position, and the bound model is chosen by wrapping the
 * position around the list.
 */
package app.chanel.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import com.renlelio.android.R
import kotlin.Function4 as BannerClickCallback
import app.chanel2.ChanelBannerModel
import app.imageloading.PicassoImageLoader
import app.util2.isTablet
import com.renlelio.android.brands.chanel.data.model.ChanelBannerType
import com.renlelio.android.ui.views.aspectRationImageView.AspectRatioImageView

class BannerAdapterDelegate(
    private val picassoImageLoader: PicassoImageLoader,
    private val bannerClickListener: BannerClickCallback<String, ChanelBannerType, Boolean, Boolean, Unit>
) : AdapterDelegate<List<Any>>("BANNER") {

    override fun isForViewType(position: Int, item: List<Any>): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BannerViewHolder(parent.inflate(R.layout.item_banner))

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as BannerViewHolder
        // Banners repeat cyclically over the available items
        val bannerModel = items[position.rem(items.size)] as ChanelBannerModel
        viewHolder.ivBanner = viewHolder.itemView.findViewById(R.id.iv_banner)
        val context = viewHolder.itemView.context
        val isTablet = context.isTablet
        // Tablets get a 2.1 ratio with the landscape URL, and other devices get a square 1 ratio
        // with the portrait URL; both choices are keyed on the same isTablet flag.
        viewHolder.ivBanner.aspectRatio = when (isTablet) {
            true -> 2.1f
            else -> 1f
        }

        val imageUrl = when (isTablet) {
            true -> bannerModel.landscapeBannerUrl
            else -> bannerModel.portraitBannerUrl
        }
        picassoImageLoader.loadImage(
            imageUrl,
            imageView = viewHolder.ivBanner,
            placeHolderImage = R.color.placeholder
        )
        viewHolder.itemView.setOnClickListener {
            // Arguments go in the callback's order: search term, banner type, isSunglasses, isN1.
            bannerClickListener(bannerModel.searchTerm, bannerModel.bannerType, bannerModel.isSunglasses, bannerModel.isN1)
        }
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var ivBanner: AspectRatioImageView

        companion object {
            const val viewType = 0
        }
    }
}

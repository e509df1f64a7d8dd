/*
 * Binds a category banner row in a RecyclerView and picks the tablet or phone image URL from the
 * device type. A non-blank URL shows the row at a fixed height and loads the image through
 * Picasso. A blank URL hides the row and collapses it to zero size, so an empty banner takes no
 * space in the list.
 */
package app.category.ui

import app.imageloading.PicassoImageLoader
import app.imageloading.ImageUrlUtils.appendResourceString
import app.imageloading.ImageUrlUtils.ensureScheme
import app.imageloading.ImageUrlUtils.stripQuery
import app.ui.compose2.hide
import app.util2.isTablet
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import category.model.CategoryBannerUiModel

/**
 * The list is typed as List<Any?>, so the "CATEGORY_BANNER" key and the casts in onBindViewHolder
 * expect this position to hold a CategoryBannerUiModel.
 */
class CategoryBannerDelegate(
    private val picassoImageLoader: PicassoImageLoader,
) : AdapterDelegate<List<Any?>>("CATEGORY_BANNER") {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BannerViewHolder(parent.inflate(R.layout.row_category_banner_layout))
    }

    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        val viewHolder = holder as BannerViewHolder
        val uiModel = items[position] as CategoryBannerUiModel
        // The lateinit field is set again on every bind, before loadImage reads it; reading it
        // before the first bind would throw.
        viewHolder.ivBanner = viewHolder.itemView.findViewById(R.id.categoryBanner)

        val context: Context = viewHolder.itemView.context
        // Only one of the two URLs is used, so a tablet with a blank tablet URL gets no banner
        // even if the phone URL is set.
        val bannerUrl = if (context.isTablet) {
            uiModel.categoryTabletImageUrl
        } else {
            uiModel.categoryPhoneImageUrl
        }

        // Image banner is optional
        if (bannerUrl.isNotBlank()) {
            viewHolder.itemView.visibility = View.VISIBLE
            // Both branches set visibility and layout params, because a recycled holder may keep
            // the hidden or zero-size state from an earlier bind.
            viewHolder.itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                viewHolder.itemView.resources.getDimension(R.dimen.category_banner_layout_height)
                    .toInt()
            )
            // The URL gets a scheme, has its query stripped, and then the category_banner_format
            // string resource appended.
            val bannerImageUrl = appendResourceString(
                context,
                stripQuery(ensureScheme(bannerUrl)),
                R.string.category_banner_format
            )
            picassoImageLoader.loadImage(
                src = bannerImageUrl,
                imageView = viewHolder.ivBanner,
                placeHolderImage = R.color.category_banner_placeholder
            )
        } else {
            viewHolder.itemView.hide()
            // Zero width and height stop the hidden row from leaving a gap or taking up a slot.
            viewHolder.itemView.layoutParams = RecyclerView.LayoutParams(0,0)
        }
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var ivBanner: ImageView
    }
}

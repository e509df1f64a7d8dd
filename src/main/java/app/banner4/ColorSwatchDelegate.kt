/*
 * Binds a list of colour swatches, one per RecyclerView row, each shown as an image inside a frame
 * that marks availability. isForViewType accepts every position, and onCreateViewHolder reads the
 * swatch size from resources once per holder. bind first picks the image source and then the
 * frame.
 */
package app.banner4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.analytics.helpers.SkuHelper
import app.imageloading.PicassoImageLoader
import app.ui.compose2.getDrawableCompat
import app.util2.withHttpsScheme
import com.renlelio.android.product_common.models.NewColorSwatch

class ColorSwatchDelegate (
    private val picassoImageLoader: PicassoImageLoader,
    private val productUtils: SkuHelper) : AdapterDelegate<List<NewColorSwatch>>() {

    /**
     * Returns true for every position, so this delegate claims each row of the list.
     */
    override fun isForViewType(position: Int, item: List<NewColorSwatch>): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Pixel size of R.dimen.item_colour_swatch; it later serves as the radius when a remote
        // swatch image is loaded.
        val swatchSize = parent.context.resources.getDimensionPixelSize(R.dimen.item_colour_swatch)
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_color_swatch, parent, false)
        return ColorSwatchViewHolder(
            view,
            swatchSize,
            picassoImageLoader,
            productUtils
        )
    }

    override fun onBindViewHolder(
        items: List<NewColorSwatch>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val vh = holder as ColorSwatchViewHolder
        // Indexes the list directly, so position must be within its bounds.
        vh.bind(items[position])
    }

    internal class ColorSwatchViewHolder (
        itemView: View,
        private val swatchSize: Int,
        private val picassoImageLoader: PicassoImageLoader,
        private val productUtils: SkuHelper
    ) : RecyclerView.ViewHolder(itemView) {

        private val swatchImage: AppCompatImageView = itemView.findViewById(R.id.swatchImage)
        private val swatchFrame: FrameLayout = itemView.findViewById(R.id.swatchFrame)

        internal fun bind (swatch: NewColorSwatch) {
            val context = itemView.context

            // Sources are tried in order: a non-empty remote URL, then a drawable for color, then
            // one for basicColor. If none resolves, the image is cleared.
            if (swatch.colorSwatchUrl.isNotEmpty()) {
                val swatchUrl = swatch.colorSwatchUrl.withHttpsScheme()
                picassoImageLoader.loadImage(
                    src = swatchUrl,
                    imageView = swatchImage,
                    radius = swatchSize
                )
            } else {
                // Example: an empty URL, a color that yields null and a basicColor that yields a
                // drawable end with the basicColor drawable shown.
                val swatchDrawable = SkuHelper.colorSwatchDrawable(context, swatch.color)
                if (swatchDrawable != null) {
                    swatchImage.setImageDrawable(swatchDrawable)
                } else {
                    val secondaryDrawable = SkuHelper.colorSwatchDrawable(context, swatch.basicColor)
                    swatchImage.setImageDrawable(secondaryDrawable)
                }
            }

            // The frame is set on every bind, whichever image branch ran, so a recycled holder
            // never keeps the previous swatch's availability frame.
            swatchFrame.foreground = if (swatch.isAvailable)
                context.getDrawableCompat(R.drawable.item_colour_swatch_frame)
            else
                context.getDrawableCompat(R.drawable.item_colour_swatch_frame_unavailable)
        }
    }
}

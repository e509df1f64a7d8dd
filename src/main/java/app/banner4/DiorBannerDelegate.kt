/*
 * Shows an image banner whose drawable and click handling depend on the model's DiorBannerType.
 * DEFAULT and BACKSTAGE each show their own drawable and forward taps to diorClickListener, and
 * any other type hides the image.
 */
package app.banner4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewTypeDelegateAdapter
import app.plp.model.DiorBannerModel
import app.ui.compose2.getDrawableCompat
import app.ui.stub.ViewTypes
import com.renlelio.android.core.helpers.DiorBannerType

class DiorBannerDelegate(private val diorClickListener: () -> Unit) : ViewTypeDelegateAdapter("DIOR_BANNER") {

    class DiorBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imgDiorBanner)
    }

    override fun isForViewType(position: Int, item: ViewTypes): Boolean {
        return item.type == viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dior_banner, parent, false)
        return DiorBannerViewHolder(view)
    }

    override fun onBindViewHolder(
        items: ViewTypes,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val vh = holder as DiorBannerViewHolder
        val model = items as DiorBannerModel
        val imageView = vh.imageView

        when (model.diorBannerType) {
            DiorBannerType.DEFAULT -> {
                val drawable = holder.itemView.context.getDrawableCompat(R.drawable.ic_plp_dior_gift_message)
                imageView.setImageDrawable(drawable)
                // Visibility is set explicitly because a recycled holder may still be GONE from an
                // earlier bind of another type.
                imageView.setVisibility(View.VISIBLE)
                imageView.setOnClickListener { diorClickListener() }
            }
            DiorBannerType.BACKSTAGE -> {
                val drawable = holder.itemView.context.getDrawableCompat(R.drawable.ic_plp_dior_gift)
                imageView.setImageDrawable(drawable)
                imageView.setVisibility(View.VISIBLE)
                // ImageClickListener with kind 0 calls the callback straight away, so a tap here
                // behaves the same as in the DEFAULT branch.
                imageView.setOnClickListener(ImageClickListener(0, diorClickListener))
            }
            else -> {
                // Only visibility changes here; the drawable and listener from an earlier bind
                // stay on the view, but a GONE view takes no space and gets no taps.
                imageView.setVisibility(View.GONE)
            }
        }
    }
}

/*
 * Hosts a Compose banner inside a RecyclerView row. onCreateViewHolder inflates item_christmas,
 * and the holder looks up its ComposeView once. onBindViewHolder hands that view the lambda that
 * ChristmasBannerContent builds for the bound ChristmasBannerModel.
 */
package app.banner4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.compose.setLambdaContent
import app.delegates.ViewTypeDelegateAdapter
import app.ui.stub.ViewTypes
import com.renlelio.android.product_common.models.ChristmasBannerModel

class ChristmasBannerDelegate(private val openRewardsPebble: () -> Unit) : ViewTypeDelegateAdapter("CHRISTMAS_BANNER") {

    class ChristmasBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val composeView: ComposeView = itemView.findViewById(R.id.christmasBanner)
    }

    override fun isForViewType(position: Int, item: ViewTypes): Boolean {
        return item.type == viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_christmas, parent, false)
        return ChristmasBannerViewHolder(view)
    }

    override fun onBindViewHolder(
        items: ViewTypes,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val vh = holder as ChristmasBannerViewHolder
        val model = items as ChristmasBannerModel
        // Content is set again on each bind, so a recycled holder shows the current model. Taps
        // reach openRewardsPebble through the banner's next-page callback, not through a view
        // click listener.
        vh.composeView.setLambdaContent(
            ChristmasBannerContent(
                model = model,
                clickListener = openRewardsPebble
            )
        )
    }
}

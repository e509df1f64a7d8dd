/*
 * Shows a Compose banner in a RecyclerView row. The holder finds the ComposeView in item_citrus.
 * Each bind sets that view's content from CitrusBannerContent and installs a click listener that
 * sends fields of model.banner to clickListener.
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
import com.renlelio.android.product_common.models.CitrusBannerModel

class CitrusBannerDelegate(
    private val clickListener: (checkoutUrl: String, citrusDays: String, ctaText: String, linkText: String, paymentText: String) -> Unit
) : ViewTypeDelegateAdapter("CITRUS_BANNER") {
    class CitrusBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val composeView: ComposeView = itemView.findViewById(R.id.citrusBanner)
    }

    override fun isForViewType(position: Int, item: ViewTypes): Boolean {
        return item.type == viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_citrus, parent, false)
        return CitrusBannerViewHolder(view)
    }

    override fun onBindViewHolder(
        items: ViewTypes,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val vh = holder as CitrusBannerViewHolder
        val model = items as CitrusBannerModel

        vh.composeView.setLambdaContent(CitrusBannerContent(model = model))

        // Five strings are passed in this order: ctaLink, citrusAdId, the fixed text
        // "isCitrusAdClicked", citrusCampaignName and bannerHeading. Each null field becomes an
        // empty string; for example, a banner without a campaign name passes "" as the fourth
        // argument.
        vh.composeView.setOnClickListener {
            clickListener(
                model.banner.ctaLink ?: "",
                model.banner.citrusAdId ?: "",
                "isCitrusAdClicked",
                model.banner.citrusCampaignName ?: "",
                model.banner.bannerHeading ?: ""
            )
        }
    }

}

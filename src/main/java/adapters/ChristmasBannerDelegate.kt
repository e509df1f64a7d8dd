/*
 * Shows a Christmas account banner as a Compose component inside a RecyclerView row. Creation
 * inflates a row layout and keeps its ComposeView. Binding casts the item at the bound position to
 * the banner model and sets new composable content from it, so visibility, colour and text follow
 * the model. Clicking through to the next page calls the rewards callback.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.compose.setLambdaContent
import app.adapter.delegate.AdapterDelegate
import com.renlelio.android.core.models.BannerType
import com.renlelio.android.product_common.models.ChristmasBannerModel
import com.renlelio.android.ui.views.composables.AccountBannerComponent
import app.ui.stub.ViewTypes

class ChristmasBannerDelegate(
    private val openRewardsPebble: () -> Unit,
) : AdapterDelegate<List<ViewTypes>>(VIEWTYPE) {

    companion object {
        private const val VIEWTYPE = "CHRISTMAS_BANNER"
    }

    override fun onBindViewHolder(
        items: List<ViewTypes>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val christmasBannerViewHolder = holder as ChristmasBannerViewHolder
        // This reads the entry at the bound position, which must be the banner model.
        val christmasBannerModel = items[position] as ChristmasBannerModel

        // Content is set again on every bind, so a recycled holder shows the newly bound model
        // rather than the one it showed before.
        christmasBannerViewHolder.composeView.setLambdaContent {
            AccountBannerComponent(
                visible = christmasBannerModel.isBannerVisible,
                bannerType = BannerType.CHRISTMAS,
                christmasBannerViewHolder.composeView.context.getString(
                    if (christmasBannerModel.isMyJLMember) {
                        R.string.wishlist_promotional_banner
                    } else {
                        R.string.wishlist_christmas_banner_content
                    }
                ),
                backgroundColor = christmasBannerModel.backgroundColor,
                contentBanner = null,
                onOpenNextPageClickedListener = { openRewardsPebble() },
                onDismissClicked = {},
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_banner, parent, false
        )
        return ChristmasBannerViewHolder(view)
    }

    class ChristmasBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The inflated layout must contain a ComposeView with this id.
         */
        val composeView: ComposeView = view.findViewById(R.id.wishlistBannerView)
    }
}

/*
 * Shows the members week banner as Compose content inside a RecyclerView row. onCreateViewHolder
 * builds a bare ComposeView with no layout file. Each bind sets its content to a
 * ResponsiveImageButton fed by the model's phone and tablet images and description, with clicks
 * calling openRewardsPebble.
 */
package app.banner4

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.compose.setLambdaContent
import app.ui.compose.ResponsiveImageButton
import app.ui.stub.ViewTypes
import com.renlelio.android.product_common.models.MembersWeekBannerModel
import product.gallery.TypedItem

class MembersWeekBannerDelegate(
    val openRewardsPebble: () -> Unit
) : TypedItem<ViewTypes>("MEMBERS_WEEK_BANNER") {

    /**
     * An item matches by comparing its type with this delegate's type; the viewType argument is
     * not used.
     */
    override fun isForViewType(viewType: Int, item: ViewTypes): Boolean {
        val typeMatches = item.type == this.type
        return typeMatches
    }

    override fun onBindViewHolder(item: ViewTypes, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewHolder = holder as MembersWeekBannerViewHolder
        val bannerModel = item as MembersWeekBannerModel

        // Content is set again on each bind, so a recycled ComposeView shows the banner of its
        // current item.
        viewHolder.composeView.setLambdaContent {
            ResponsiveImageButton(
                imagePhone = bannerModel.imagePhone,
                imageTablet = bannerModel.imageTablet,
                contentDescription = bannerModel.contentDescription,
                onClick = openRewardsPebble
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ComposeView(parent.context)
        return MembersWeekBannerViewHolder(view)
    }


    class MembersWeekBannerViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)

}

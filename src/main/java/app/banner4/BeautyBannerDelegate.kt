/*
 * Renders "APP_ONLY_BEAUTY_BANNER" items in a RecyclerView by hosting a Compose
 * ResponsiveImageButton in each row. onCreateViewHolder wraps a new ComposeView in a holder.
 * onBindViewHolder casts the holder and item, then sets that view's content from the banner
 * model's phone and tablet images, description and categoryId, passing onBeautyBannerClick through
 * as the button's callback.
 */
package app.banner4

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.product_common.models.AppOnlyBeautyBannerModel
import product.gallery.TypedItem
import app.ui.stub.ViewTypes
import app.compose.setLambdaContent
import app.ui.compose.ResponsiveImageButton

internal class BeautyBannerDelegate(val onBeautyBannerClick: (String) -> Unit) :
    TypedItem<ViewTypes>("APP_ONLY_BEAUTY_BANNER") {
    /**
     * Matches only items whose type equals the key this delegate passed to TypedItem.
     */
    override fun isForViewType(position: Int, item: ViewTypes) = item.type == type

    override fun onBindViewHolder(items: ViewTypes, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Both casts assume isForViewType sent only banner items here; any other holder or item
        // throws ClassCastException.
        holder as BeautyBannerViewHolder
        val model = items as AppOnlyBeautyBannerModel
        holder.composeView.setLambdaContent {
            ResponsiveImageButton(
                imagePhone = model.imagePhone,
                imageTablet = model.imageTablet,
                contentDescription = model.contentDescription,
                text = model.categoryId,
                onValueChange = onBeautyBannerClick
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = BeautyBannerViewHolder(ComposeView(parent.context))

    class BeautyBannerViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
}

/*
 * Renders one recent-order row as a custom view. The init block sets the foreground, background
 * and padding once. bind fills the layout bound through the viewBinding delegate each time order
 * data arrives. Image URLs pass through the injected URL builder and then the injected Picasso
 * loader, so both injected fields must be set before bind first runs.
 */
package com.renlelio.android.account.custom_views

import app.ui.compose2.setVisibleIf
import images.ImageOptions
import android.content.Context
import android.util.AttributeSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.ItemRecentOrdersBinding
import app.ui.compose2.getDrawableCompat
import app.imageloading.PicassoImageLoader
import javax.inject.Inject
import app.support2.ImageUrlBuilder
import account.views.RecentOrdersItemViewBase

class RecentOrdersItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RecentOrdersItemViewBase(context, attrs, defStyleAttr) {

    /**
     * Reading either lateinit field before it has been injected throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var picassoImageLoader: PicassoImageLoader
    @Inject
    lateinit var urlProvider: ImageUrlBuilder

    val binding by viewBinding(ItemRecentOrdersBinding::class.java, true)

    init {
        this.foreground = context.getDrawableCompat(R.drawable.shape_ripple_gray_bg_unbounded)
        this.background = context.getDrawableCompat(R.drawable.bg_order_items)
        // Inside with, this is the spacing_l pixel size, while setPadding still resolves to the
        // view, giving left and bottom padding only.
        with(resources.getDimensionPixelSize(R.dimen.spacing_l)) {
            setPadding(this, 0, 0, this)
        }
    }
    /**
     * Shows one order: its date, state, number and total, up to two product images, and a return
     * button when the order has a return link.
     */
    fun bind(
        orderDate: String,
        orderId: String,
        orderTag: String,
        orderDetail: String,
        orderPrice: String,
        returnUrl: String,
        onReturnClicked: (String, String) -> Unit,
        orderImage: List<String>,
    ) {
        binding.dateText.text = orderDate
        binding.statusText.text = orderTag
        binding.titleText.text = orderDetail
        binding.priceText.text = orderPrice
        binding.actionButton.setVisibleIf { returnUrl.isNotEmpty() }
        // The listener is attached even while the button is hidden, and it hands back both orderId
        // and returnUrl.
        binding.actionButton.setOnClickListener { onReturnClicked(orderId, returnUrl) }
        // Pairs indexes 0 and 1 with the two image views: one URL shows only the first image, and
        // any URLs past the second are ignored.
        listOf(binding.firstImage, binding.secondImage).forEachIndexed { index, imageView ->
            val imageUrl = orderImage.getOrNull(index)
            // Hiding the view when its URL is missing keeps a rebind with fewer images from
            // leaving an earlier picture visible.
            imageView.setVisibleIf { imageUrl != null }
            if (imageUrl != null) {
                picassoImageLoader.loadImage(src = urlProvider.buildImageUrl(imageUrl, ImageOptions()), imageView = imageView)
            }
        }
    }
}

/*
 * Card view that binds a title, a subtitle and an image for a beauty cycle item, and forwards
 * clicks on the card or its button to one callback.
 */
package com.renlelio.android.account.custom_views

import account.views.BeautyCycleItemViewBase
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import app.imageloading.PicassoImageLoader
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.databinding.ItemBeautyCycleBinding

class BeautyCycleItemView(context: Context, attrs: AttributeSet?) : BeautyCycleItemViewBase(context, attrs) {

    val binding by viewBinding<ItemBeautyCycleBinding>(CreateMethod.INFLATE)

    /**
     * Must be assigned before bindItem runs, otherwise the lateinit access throws.
     */
    lateinit var picassoImageLoader: PicassoImageLoader

    init {
        // The lambdas read the property when clicked, so a listener set after init still takes
        // effect, and a null listener makes clicks do nothing.
        binding.actionButton.setOnClickListener { onFindOutMoreClickedListener?.invoke() }
        binding.root.setOnClickListener { onFindOutMoreClickedListener?.invoke() }
    }

    var onFindOutMoreClickedListener: (() -> Unit)? = null

    /**
     * subtitle and title are string resource ids, resolved here through the view's context.
     */
    fun bindItem(@StringRes subtitle: Int, @StringRes title: Int, imageUrl: String) {
        picassoImageLoader.loadImage(imageUrl, imageView = binding.imageView)
        binding.subtitleText.text = context.getString(subtitle)
        binding.titleText.text = context.getString(title)
    }
}

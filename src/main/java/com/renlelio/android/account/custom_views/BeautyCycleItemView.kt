package com.renlelio.android.account.custom_views

import account.views.BeautyCycleItemViewBase
import account.views.DialogClickListener
import account.views.ViewClickListener
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import app.imageloading.PicassoImageLoader
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.databinding.ItemBeautyCycleBinding

class BeautyCycleItemView(context: Context, attrs: AttributeSet?) : BeautyCycleItemViewBase(context, attrs) {

    val binding by viewBinding<ItemBeautyCycleBinding>()

    /**
     * Must be assigned before bindItem, or access throws UninitializedPropertyAccessException.
     */
    lateinit var picassoImageLoader: PicassoImageLoader

    init {
        binding.actionButton.setOnClickListener(ViewClickListener(this, 0))
        binding.cardContainer.setOnClickListener(DialogClickListener(this, 0))
    }

    /**
     * Stays null unless a caller assigns it.
     */
    var onFindOutMoreClickedListener: (() -> Unit)? = null

    /**
     * subtitle and title are string resource ids; an unknown id makes getString throw
     * Resources.NotFoundException.
     */
    fun bindItem(@StringRes subtitle: Int, @StringRes title: Int, imageUrl: String) {
        picassoImageLoader.loadImage(imageUrl, view = binding.beautyCycleImage)
        binding.subtitleText.text = context.getString(subtitle)
        binding.titleText.text = context.getString(title)
    }
}

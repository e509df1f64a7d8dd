/*
 * Card view that shows a member message on a chosen background, with an optional body text and two
 * buttons whose visibility comes from flags.
 */
package com.renlelio.android.account.custom_views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.compose2.getDrawableCompat
import app.ui.compose2.setTextAndShow
import app.ui.compose2.setVisibleIf
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.ItemLearnMoreCardBinding

class LearnMoreItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding by viewBinding<ItemLearnMoreCardBinding>(CreateMethod.INFLATE)

    fun bindItem(
        memberMessage: String,
        backgroundRes: Int,
        itemLabel: String?,
        joinValue: Boolean,
        learnMoreFlag: Boolean
    ) {
        binding.cardLayout.background = context.getDrawableCompat(backgroundRes)
        // The view's own background is always the rounded drawable, separate from the card
        // background passed in.
        background = context.getDrawableCompat(R.drawable.rounded_background)
        // A null label leaves bodyText untouched, so a recycled view can keep earlier text.
        itemLabel?.let { binding.bodyText.setTextAndShow(it) }
        binding.titleText.text = memberMessage
        // Each flag decides only whether its button is visible; no click handling is set here.
        binding.primaryButton.setVisibleIf { joinValue }
        binding.secondaryButton.setVisibleIf { learnMoreFlag }
    }

}

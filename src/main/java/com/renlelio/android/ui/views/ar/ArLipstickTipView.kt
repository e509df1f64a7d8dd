/*
 * Plays a one-shot intro animation for the lipstick tip as soon as the view is built. The light
 * image drops into place. Then its rays, the top text and the bottom text fade in one after
 * another, and the phone image slides sideways and back. One AnimatorSet chains five
 * ObjectAnimators made by a shared helper, each starting when the previous one ends. A listener on
 * the first step receives the whole binding.
 */
package com.renlelio.android.ui.views.ar

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Property
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import animations.LipstickTipAnimatorListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.ui.R
import com.renlelio.android.ui.databinding.ViewArLipstickTipBinding
import app.ui.compose2.getColorInt
import app.ui.compose2.show

class ArLipstickTipView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding by viewBinding(ViewArLipstickTipBinding::class.java, true)

    init {
        setBackgroundColor(context.getColorInt(R.color.srgb_1))
        contentDescription = context.getString(R.string.ar_tip_contentDescription_lipstick)
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        with(binding) {
            imageViewLight.show()
            // Moves the light from 400 px above its laid-out position down onto it in 500 ms.
            val firstAnimation = createFloatAnimator(
                imageViewLight, TRANSLATION_Y, 500L, -400f, 0f
            ).apply {
                addListener(LipstickTipAnimatorListener(binding))
            }

            val animation = AnimatorSet()
            // Sequential play totals 500 × 4 + 1000 = 3000 ms. The last step's keyframes 0, 50, 0
            // push the phone 50 px right and bring it back.
            animation.playSequentially(
                firstAnimation,
                createFloatAnimator(imageViewRays, ALPHA, 500L, 0f, 1f),
                createFloatAnimator(tvTop, ALPHA, 500L, 0f, 1f),
                createFloatAnimator(tvBottom, ALPHA, 500L, 0f, 1f),
                createFloatAnimator(imageViewPhone, TRANSLATION_X, 1000L, 0f, 50f, 0f)
            )
            animation.start()
        }
    }

    /**
     * Spreads the vararg array into ofFloat, so two values animate from start to end and three or
     * more become evenly spaced keyframes.
     */
    private fun createFloatAnimator(
        view: View,
        property: Property<View, Float>,
        duration: Long,
        vararg values: Float
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            view, property, *values
        ).setDuration(duration)
    }
}

// The binding names the tip's views by position: the light, its rays and the phone, then the two texts.
private val ViewArLipstickTipBinding.imageViewLight get() = firstImage
private val ViewArLipstickTipBinding.imageViewRays get() = secondImage
private val ViewArLipstickTipBinding.imageViewPhone get() = thirdImage
private val ViewArLipstickTipBinding.tvTop get() = firstText
private val ViewArLipstickTipBinding.tvBottom get() = secondText

/*
 * A full-size Christmas overlay that inflates its layout and keeps the centre image and six
 * snowflake views. It holds one 4000 ms AnimatorSet, which is cancelled when the view leaves the
 * window. createFadeOutAnimator builds alpha animations for single views, and hiddenTranslationY
 * stores an offset of one screen height upward.
 */
package com.renlelio.android.wishlist.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import animators.FadeOutListener
import com.renlelio.android.wishlist.R

public class WishListChristmasView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    val animatorSet = AnimatorSet().apply {
        // An AnimatorSet duration overrides the duration of every child animator the set plays.
        duration = 4000
    }

    /**
     * This is the negative screen height, so on a 1920 px tall display it is -1920f, which moves a
     * view one full screen above its laid-out position.
     */
    val hiddenTranslationY = -resources.displayMetrics.heightPixels.toFloat()

    val centerImage: ImageView

    val snowflakeViews: List<View>

    init {
        inflate(context, R.layout.wish_list_christmas_view, this)
        centerImage = findViewById(R.id.iv_center_image)
        snowflakeViews = listOf(
            findViewById<ImageView>(R.id.iv_snowflake1),
            findViewById(R.id.iv_snowflake2),
            findViewById(R.id.iv_snowflake3),
            findViewById(R.id.iv_snowflake4),
            findViewById(R.id.iv_snowflake5),
            findViewById(R.id.iv_snowflake6)
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorSet.cancel()
    }

    // Fades the target out after the given delay.
    fun createFadeOutAnimator(
        target: View,
        startDelay: Long
    ): ObjectAnimator = ObjectAnimator.ofFloat(
        target,
        ViewGroup.ALPHA,
        1f,
        0f
    ).apply {

        this.startDelay = startDelay
        addListener(FadeOutListener(target))
    }

}

/*
 * Basket icon with a count badge that can replay a highlight animation when the count changes. The
 * constructor inflates the layout and builds all animators once. setCountWithAnimation chains them
 * into a new AnimatorSet on each call and keeps it in runningAnimation, so a later call or
 * detaching from the window can cancel it. The basket is scaled horizontally to zero and back
 * twice, and the badge scales in afterwards only for a positive count. setCount changes the badge
 * instantly with no animation.
 */
package com.renlelio.android.ui.views.christmas_view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.shop.client.ui.R
import app.shop.client.ui.widget.animation.ScaleEndListener
import app.shop.client.ui.widget.animation.ScaleStartListener

class BasketChristmasView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val basket: ImageView
    val badgeTextView: TextView

    val basketHideAnimator: ValueAnimator
    val basketShowAnimator: ValueAnimator
    val basketExitAnimator: ValueAnimator
    val basketReturnAnimator: ValueAnimator

    val badgeScaleXAnimator: ValueAnimator
    val badgeScaleYAnimator: ValueAnimator

    init {
        inflate(context, R.layout.layout_basket_chrismas, this)

        basket = findViewById(R.id.basket)
        badgeTextView = findViewById(R.id.badge)

        // Hide uses the default animator duration, and its start is reported to
        // ScaleStartListener. Exit runs for 300 ms, and its end is reported to ScaleEndListener;
        // both listeners receive this view.
        basketHideAnimator = ObjectAnimator.ofFloat(basket, View.SCALE_X, 1.0f, 0.0f)
        basketHideAnimator.interpolator = DecelerateInterpolator()

        basketShowAnimator = ObjectAnimator.ofFloat(basket, View.SCALE_X, 0.0f, 1.0f)
        basketShowAnimator.duration = 400
        basketShowAnimator.interpolator = AccelerateDecelerateInterpolator()

        basketExitAnimator = ObjectAnimator.ofFloat(basket, View.SCALE_X, 1.0f, 0.0f)
        basketExitAnimator.duration = 300

        basketReturnAnimator = ObjectAnimator.ofFloat(basket, View.SCALE_X, 0.0f, 1.0f)

        badgeScaleXAnimator = ObjectAnimator.ofFloat(badgeTextView, View.SCALE_X, 0.0f, 1.0f)
        badgeScaleYAnimator = ObjectAnimator.ofFloat(badgeTextView, View.SCALE_Y, 0.0f, 1.0f)

        basketHideAnimator.addListener(ScaleStartListener(this))
        basketExitAnimator.addListener(ScaleEndListener(this))
    }

    /**
     * The set started by the last setCountWithAnimation call, kept so it can be cancelled; it
     * stays null until the first animated update.
     */
    var runningAnimation: AnimatorSet? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runningAnimation?.cancel()
    }

    override fun getAccessibilityClassName() = ""


    fun setCount(count: Int) {
        // A count of zero or below hides the badge by scaling it to 0, but the number is still
        // written into it.
        badgeTextView.scaleX = if (count > 0) 1.0f else 0.0f
        badgeTextView.scaleY = if (count > 0) 1.0f else 0.0f
        badgeTextView.text = count.toString()
    }

    /**
     * For count 3 the order is hide, show (400 ms), exit (300 ms), return, then badge X and Y
     * together from 0 to 1. For count 0 the set ends after return and the badge stays at scale 0.
     */
    fun setCountWithAnimation(count: Int) {
        // The animator instances are shared between calls, so the previous set is cancelled before
        // they are chained into a new one.
        runningAnimation?.cancel()
        badgeTextView.scaleX = 0.0f
        badgeTextView.scaleY = 0.0f
        badgeTextView.text = count.toString()

        val highlightAnimatorSet = AnimatorSet()

        highlightAnimatorSet.play(basketHideAnimator).before(basketShowAnimator);
        highlightAnimatorSet.play(basketShowAnimator).before(basketExitAnimator)
        highlightAnimatorSet.play(basketExitAnimator).before(basketReturnAnimator)

        if (count > 0) {
            highlightAnimatorSet.play(basketReturnAnimator).before(badgeScaleXAnimator)
            highlightAnimatorSet.play(badgeScaleXAnimator).with(badgeScaleYAnimator)
        }
        highlightAnimatorSet.start()

        runningAnimation = highlightAnimatorSet
    }
}

/*
 * Shows a product image as a pop-in animation after something is added to the basket. loadImage
 * fetches the image through the Picasso loader. On success or failure, it makes the view visible
 * at zero scale and plays reveal after the next layout pass. reveal builds one AnimatorSet that
 * scales the view in and then slides it down while fading it, and stores that set so a repeat
 * reveal or detaching from the window cancels it. picassoImageLoader and vibrator are lateinit:
 * they must be assigned before loadImage runs, or the first access throws.
 */
package com.renlelio.android.ui.views

import android.animation.AnimatorSet
import android.content.Context
import android.os.Vibrator
import android.util.AttributeSet
import app.ui.input.BaseBasketView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.shape.CornerFamily
import android.animation.ObjectAnimator
import android.os.VibrationEffect
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import app.ui.input.BasketHideAnimatorListener
import com.renlelio.android.ui.R
import com.renlelio.android.ui.databinding.LayoutBasketAnimationViewBinding
import com.squareup.picasso.Callback
import app.imageloading.ImageUrlUtils
import app.imageloading.PicassoImageLoader
import app.ui.compose2.runOnNextLayout

class BasketAnimationView : BaseBasketView {

    lateinit var picassoImageLoader: PicassoImageLoader

    lateinit var vibrator: Vibrator

    private var animator: AnimatorSet? = null

    /**
     * The binding is inflated by the delegate on first access, and the constructor touches it, so
     * inflation happens during construction.
     */
    internal val binding by viewBinding<LayoutBasketAnimationViewBinding>(CreateMethod.INFLATE)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val padding = resources.getDimensionPixelSize(R.dimen.gutter_half)

        setPadding(padding, padding, padding, padding)
        val cardRadius = resources.getDimension(R.dimen.quarter_gutter)
        // Only the bottom-right corner is rounded. The other corners keep whatever the image's
        // existing shape model sets.
        val newShapeAppearanceModel = binding.animationImage.shapeAppearanceModel.toBuilder()
            .setBottomRightCorner(CornerFamily.ROUNDED, cardRadius)
            .build()
        binding.animationImage.shapeAppearanceModel = newShapeAppearanceModel
    }

    fun loadImage(imageUrl: String) {
        setBackgroundColor(context.getColor(R.color.white))
        // An empty URL goes to the loader unchanged. A non-empty one has a scheme ensured, its
        // query stripped and a size resource string appended, in that order.
        var imageUrl = imageUrl
        if (imageUrl.isNotEmpty()) {
            imageUrl = ImageUrlUtils.appendResourceString(
                context,
                ImageUrlUtils.stripQuery(ImageUrlUtils.ensureScheme(imageUrl)),
                R.string.v5_416x
            )
        }

        picassoImageLoader.loadImage(
            src = imageUrl,
            imageView = binding.animationImage,
            callback = object : Callback {
                // The view shows at scale 0 and reveal runs after the next layout, once sizes are
                // known.
                override fun onSuccess() {
                    this@BasketAnimationView.run {
                        visibility = VISIBLE
                        scaleX = 0f
                        scaleY = 0f
                        runOnNextLayout { reveal() }
                    }
                }

                // On failure a local basket icon replaces the image, so the same reveal still
                // plays.
                override fun onError(e: Exception) {
                    this@BasketAnimationView.run {
                        binding.animationImage.setImageResource(R.drawable.basket_bag_icon_jlp)
                        visibility = VISIBLE
                        scaleX = 0f
                        scaleY = 0f
                        runOnNextLayout { reveal() }
                    }
                }
            })
    }

    /**
     * Grows the view in, then drops it by a quarter of its height while fading it out, with a
     * short vibration.
     */
    private fun reveal() {
        // Cancelling a running set first stops two reveals from animating the same properties at
        // once.
        animator?.cancel()
        // The y position is captured before any animation moves the view, and is handed to
        // BasketHideAnimatorListener along with the view.
        val y = y
        val set = AnimatorSet()
        // The view slides down by a quarter of its own height. For example, a 200 px tall view
        // moves 50 px down.
        val translateAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, height / 4.0f)
        translateAnimator.duration = 300L
        translateAnimator.startDelay = 500L
        val scaleXAnimator = ObjectAnimator.ofFloat(this, View.SCALE_X, 1.0f)
        scaleXAnimator.duration = 250L
        scaleXAnimator.interpolator = AccelerateInterpolator()
        val scaleYAnimator = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1.0f)
        scaleYAnimator.duration = 250L
        scaleYAnimator.interpolator = AccelerateInterpolator()
        val alphaAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 0.0f)
        alphaAnimator.duration = 300L
        alphaAnimator.startDelay = 500L
        alphaAnimator.interpolator = DecelerateInterpolator()
        // Scale X and Y run together for 250 ms. Translate and alpha both start when scaling
        // ends, wait 500 ms, then run 300 ms.
        set.play(scaleXAnimator).with(scaleYAnimator).before(translateAnimator).before(alphaAnimator)
        set.addListener(BasketHideAnimatorListener(this, y))
        // The whole set ends about 1050 ms after start: 250 ms of scaling, a 500 ms delay and a
        // 300 ms slide and fade.
        set.start()
        animator = set
        // A 30 ms one-shot vibration at the default amplitude, since -1 is
        // VibrationEffect.DEFAULT_AMPLITUDE.
        vibrator.vibrate(VibrationEffect.createOneShot(30L, -1))
    }

    override fun onDetachedFromWindow() {
        // Cancelling on detach stops the set from driving a view that is no longer attached.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}

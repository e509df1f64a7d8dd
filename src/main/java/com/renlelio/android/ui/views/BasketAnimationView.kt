package com.renlelio.android.ui.views

import android.animation.AnimatorSet
import android.content.Context
import android.os.Vibrator
import android.util.AttributeSet
import app.ui.input.BaseBasketView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.shape.CornerFamily
import com.renlelio.android.account.payment_details.ShowViewRunnable
import com.renlelio.android.ui.R
import com.renlelio.android.ui.databinding.LayoutBasketAnimationViewBinding
import com.squareup.picasso.Callback
import app.imageloading.ImageUrlUtils
import app.imageloading.PicassoImageLoader
import app.ui.compose2.runOnNextLayout

class BasketAnimationView : BaseBasketView {

    /**
     * Must be assigned before loadImage is called, or the lateinit access throws.
     */
    lateinit var picassoImageLoader: PicassoImageLoader

    lateinit var vibrator: Vibrator

    private var animator: AnimatorSet? = null

    private val binding by viewBinding<LayoutBasketAnimationViewBinding>(CreateMethod.INFLATE)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The same padding is applied on all four sides.
        val padding = resources.getDimensionPixelSize(R.dimen.gutter_half)

        setPadding(padding, padding, padding, padding)
        val cardRadius = resources.getDimension(R.dimen.quarter_gutter)
        // Only the bottom-right corner is rounded. The other corners keep the existing shape.
        val newShapeAppearanceModel = binding.imageBasket.shapeAppearanceModel.toBuilder()
            .setBottomRightCorner(CornerFamily.ROUNDED, cardRadius)
            .build()
        binding.imageBasket.shapeAppearanceModel = newShapeAppearanceModel
    }

    fun loadImage(imageUrl: String) {
        // The background turns white before loading, whatever the load outcome.
        setBackgroundColor(context.getColor(R.color.white))
        var imageUrl = imageUrl
        // An empty URL goes to the loader unchanged. Others get a scheme and lose any query before
        // the resource format is applied.
        if (imageUrl.isNotEmpty()) {
            imageUrl = ImageUrlUtils.formatWithResource(
                context,
                ImageUrlUtils.stripQuery(ImageUrlUtils.ensureScheme(imageUrl)),
                R.string.v5_416x
            )
        }

        picassoImageLoader.loadImage(
            imageUrl = imageUrl,
            imageView = binding.imageBasket,
            callback = object : Callback {
                // The view shows at scale 0 and ShowViewRunnable runs after the next layout, once
                // sizes are known.
                override fun onSuccess() {
                    this@BasketAnimationView.run {
                        visibility = VISIBLE
                        scaleX = 0f
                        scaleY = 0f
                        runOnNextLayout(ShowViewRunnable(this, 12))
                    }
                }

                override fun onError() {
                    this@BasketAnimationView.run {
                        // A failed load falls back to the bag icon but still runs the same reveal.
                        binding.imageBasket.setImageResource(R.drawable.basket_bag_icon_jlp)
                        visibility = VISIBLE
                        scaleX = 0f
                        scaleY = 0f
                        runOnNextLayout(ShowViewRunnable(this, 12))
                    }
                }
            })
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super so a running animation stops driving a detached view.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}

/*
 * A frame layout that inflates the card layout into itself and keeps references to the front and
 * back images. Callers fill these with a drawable resource and a bitmap, and flip then runs a 500
 * ms flip animation between the two.
 */
package com.renlelio.android.account_mvvm.presentation

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.ui.compose2.show
import app.support.FlipAnimation

class MyJLCardWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, DEFAULT_FLAGS) {

    val frontImage: ImageView
    val backImage: ImageView

    init {
        // Inflation must come before the lookups, because both image views come from the inflated
        // layout and findViewById would otherwise return null.
        View.inflate(context, R.layout.layout_my_jl_card_widget, this)

        frontImage = findViewById(R.id.my_renlelio_front_image)
        backImage = findViewById(R.id.my_renlelio_back_image)
    }

    fun setBackImageAndAnimate(bitmap: Bitmap) {
        backImage.setImageBitmap(bitmap)
    }

    fun setFrontImageAndVisible(@DrawableRes frontImageResId: Int) {
        frontImage.setImageResource(frontImageResId)
        frontImage.show()
    }

    /** Turns the card over from the front to the back, which holds the barcode. */
    fun flip() {
        startAnimation(FlipAnimation().apply {
            frontView = frontImage
            backView = backImage
            duration = 500
        })
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}

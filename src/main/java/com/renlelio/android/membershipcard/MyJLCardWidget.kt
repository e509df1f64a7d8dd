package com.renlelio.android.membershipcard

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import animation.FlipAnimation
import com.renlelio.android.R

/**
 * Widget for flipping between static and barcode states.
 */
class MyJLCardWidget(context: Context, set: AttributeSet?) : FrameLayout(context, set, 0) {

    lateinit var cardImageFront: ImageView
    lateinit var cardImageBack: ImageView

    init {
        // Inflation attaches the layout's views to this frame, so both lookups below must come
        // after it.
        LinearLayout.inflate(context, R.layout.my_jl_card_widget, this)

        cardImageFront = findViewById(R.id.myJlCardImageFront)
        cardImageBack = findViewById(R.id.myJlCardImageBack)
    }

    /**
     * Flip the card from front to back. This will trigger an animation and alter the visibility of the views but it
     * won't decode the QR code on the back. Use setupBarcode() for that.
     */
    fun flipCard() {
        // The animation runs on this frame, not on one face, so both images are animated together.
        val animation = FlipAnimation(cardImageFront, cardImageBack, 500)
        startAnimation(animation)
        // Reads out whatever description the back currently has, so call
        // setContentDescriptionBackCard before flipping.
        cardImageBack.announceForAccessibility(cardImageBack.contentDescription)
    }

    fun setupFrontPage(resId: Int) {
        cardImageFront.setImageResource(resId)
    }

    /**
     * Set the content description of the back card, for accessibility.
     */
    fun setContentDescriptionBackCard(contentDescription: String) {
        cardImageBack.contentDescription = contentDescription
    }

    /**
     * Use the given barcode bitmap as the image of the back side.
     */
    fun setupBarcode(bitmap: Bitmap) {
        cardImageBack.setImageBitmap(bitmap)
    }
}

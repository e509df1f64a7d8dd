/*
 * Handles a callback argument in one of two ways chosen by type. Type 0 treats it as a captured
 * Bitmap and hands it to the fragment's view model for saving or sharing. Any other type treats it
 * as a LipstickView and applies a button style to it.
 */
package com.renlelio.android.ar.image_display

import android.graphics.Bitmap

import com.renlelio.android.ui.model.ar.RoundedButtonStyle

import app.lipstick.LipstickView

// Shared callback; the type selects whether a captured image is saved/shared or a button style is applied.
class ImageSaveShareHandler(private val type: Int,
                            private val target: Any,
                            private val flag: Boolean) : (Any?) -> Unit {

    override fun invoke(image: Any?) {
        when (type) {
            0 -> {
                val fragment: ImageDisplayFragment = target as ImageDisplayFragment
                val bitmap: Bitmap = image as Bitmap
                // flag picks share over save. It decides both which click is tracked and the share
                // value in the ImageReady event, while the title and description come from the
                // view model's args either way.
                if (flag) {
                    val viewModel = fragment.viewModel.value
                    viewModel.run {
                        arTracker.trackShareButtonClick(productId = productId, arType = arType)
                        consumer.accept(
                            ImageDisplayViewModel.ViewEvent.ImageReady(
                                image = bitmap,
                                imageTitle = args.imageTitle,
                                imageDescription = args.imageDescription,
                                share = true
                            )
                        )
                    }
                } else {
                    val viewModel = fragment.viewModel.value
                    viewModel.run {
                        arTracker.trackSaveButtonClick(productId = productId, arType = arType)
                        consumer.accept(
                            ImageDisplayViewModel.ViewEvent.ImageReady(
                                image = bitmap,
                                imageTitle = args.imageTitle,
                                imageDescription = args.imageDescription,
                                share = false
                            )
                        )
                    }
                }
            }
            else -> {
                val buttonStyle: RoundedButtonStyle = target as RoundedButtonStyle
                val lipstickView: LipstickView = image as LipstickView
                // Here flag is passed through unchanged as the second argument of setButtonStyle.
                lipstickView.setButtonStyle(buttonStyle, flag)
            }
        }
    }
}

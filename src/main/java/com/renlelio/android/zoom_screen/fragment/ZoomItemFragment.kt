/*
 * Shows one zoomable product image full screen: once the view exists, it sets the photo view's
 * zoom levels and loads the image from the navigation argument's URL.
 */
package com.renlelio.android.zoom_screen.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.zoom_screen.R
import com.renlelio.android.zoom_screen.databinding.FragmentZoomItemBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZoomItemFragment : HiltZoomItemFragment(R.layout.fragment_zoom_item) {
    private val navArgs by navArgs<ZoomItemFragmentArgs>()
    private val binding by viewBinding<FragmentZoomItemBinding>(CreateMethod.BIND)

    override val isFullScreen = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.photoView.run {
            // Zoom runs from the fitted size up to twice it, with 1.5 as the middle step.
            minimumScale = 1f
            mediumScale = 1.5f
            maximumScale = 2f
            // drop any query from the url and request the xxhdpi product preset
            imageLoader.loadImage(
                navArgs.imageUrl?.let { "https:" + it.split("?")[0] + "?\$product_android_xxhdpi\$" } ?: "",
                imageView = this,
            )
        }
    }

    companion object {}
}

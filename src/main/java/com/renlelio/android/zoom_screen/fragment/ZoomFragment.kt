package com.renlelio.android.zoom_screen.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ImageCarouselAdapter
import app.compose.setLambdaContent
import app.ui.compose2.JLAppBar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.zoom_screen.R
import com.renlelio.android.zoom_screen.databinding.FragmentZoomBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZoomFragment : HiltZoomFragment(R.layout.fragment_zoom) {
    var currentPosition = 0
    val navArgs by navArgs<ZoomFragmentArgs>()
    private lateinit var onPageChangeCallback: PageChangeCallback
    private val imageUrls by lazy {
        navArgs.imageUiModels.createImageUrls(4)
    }
    private val binding by viewBinding<FragmentZoomBinding>(CreateMethod.BIND)

    override fun isToolbarVisible() = true

    override val isFullScreen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pager and dot indicator both start from currentPosition in onViewCreated, so it is
        // seeded here from the saved state, or from the navigation argument on first creation.
        currentPosition = savedInstanceState?.getInt(listPositionKey, navArgs.position) ?: navArgs.position
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback holds the binding and this fragment, so it is removed when the view is
        // destroyed.
        binding.pager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    // Save the current page position in the saved state and the fragment arguments
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(listPositionKey, currentPosition)
        arguments?.putInt(listPositionKey, currentPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setLambdaContent {
            JLAppBar()
        }
        val adapter = ImageCarouselAdapter(this, imageUrls)
        binding.pager.run {
            this.adapter = adapter
            // Set after the adapter is attached, so the requested page exists when the pager moves
            // to it.
            currentItem = currentPosition
            // Registered after currentItem is set, so the initial jump does not reach the
            // callback.
            onPageChangeCallback = PageChangeCallback(binding, this@ZoomFragment)
            registerOnPageChangeCallback(onPageChangeCallback)
        }
        // dot indicators for viewpager
        // if there is only one image (from the list) then no indicator
        binding.indicator.run {
            createDotIndicators(imageUrls.size)
            // Done here by hand because the callback missed the initial page selection.
            selectDot(currentPosition)
        }
    }

    companion object {
        private const val listPositionKey = "ZoomFragment.LIST_POSITION"
        /** The argument names [ZoomFragmentArgs] reads: the images and the page shown first. */
        const val listUrlArgument = "imageUiModels"
        const val listPositionArgument = "position"
        const val TAG = "ZoomFragment"
    }

    private class PageChangeCallback(
        private val binding: FragmentZoomBinding,
        private val fragment: ZoomFragment
    ) : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            // mark the dot of the selected page
            binding.indicator.selectDot(position)
            // Keeps the position in step with swipes, so a recreated view reopens on this page
            // rather than the navigation one.
            fragment.currentPosition = position
        }
    }
}

/*
 * Keeps the pager indicator, the fragment's stored image position and a spoken image counter in
 * step with the selected page; the scroll callbacks do nothing.
 */
package com.renlelio.android.pdpnew

import androidx.viewpager.widget.ViewPager
import com.renlelio.android.R
import pdpbinding.PdpBinding

class PageChangeListener(private val binding: PdpBinding, private val fragment: PDPFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        binding.indicator.select(position)
        fragment.selectedImagePosition = position
        val text = fragment.run {
            // Position is zero-based, so with position 2 and four images the counter reads 3 of 4;
            // a null adapter gives a count of 0.
            getString(R.string.accessibility_image_preview_counter, position + 1,
                    imagePagerAdapter?.count() ?: 0)
        }
        fragment.view?.announceForAccessibility(text)
    }
}

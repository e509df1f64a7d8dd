/*
 * Feeds the zoom screen's pager one fragment per image and passes each URL through the generated
 * navigation args bundle.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renlelio.android.zoom_screen.fragment.ZoomItemFragment
import com.renlelio.android.zoom_screen.fragment.ZoomItemFragmentArgs

/** Pages of the zoom screen: one [ZoomItemFragment] for each image URL. */
class ImageCarouselAdapter(fragment: Fragment, private val imageUrls: List<String>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = imageUrls.size

    /**
     * position runs from 0 to one less than imageUrls.size, the count that getItemCount reports.
     */
    override fun createFragment(position: Int): Fragment =
        ZoomItemFragment().apply { arguments = ZoomItemFragmentArgs(imageUrls[position]).toBundle() }
}

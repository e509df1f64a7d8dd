package reportadapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renlelio.android.review.presentation.SubmittedReportFragment
import com.renlelio.android.review.presentation.dialog.report_details.ReportDetailsFragment

/**
 * The two pages of the report-a-review screen: the report form for [reviewId], then the page that
 * confirms it was sent.
 */
class ReportPagerAdapter(fragment: Fragment, private val reviewId: Int) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) {
            ReportDetailsFragment.newInstance().apply { arguments = bundleOf("reviewId" to reviewId) }
        } else {
            SubmittedReportFragment()
        }
}

/*
 * Supplies a two-page pager inside the report review screen: the report details page first, then
 * the submitted confirmation page.
 */
package reviewreport

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.renlelio.android.review.presentation.SubmittedReportFragment
import com.renlelio.android.review.presentation.dialog.report_details.ReportDetailsFragment
import com.renlelio.android.review.presentation.dialog.report_review.ReportReviewFragment

class ReportReviewPagerAdapter(
    fragment: ReportReviewFragment,
    private val reviewId: Int
) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ReportDetailsFragment.newInstance().apply {
                // The review id goes in the arguments bundle, which is kept when the state adapter
                // recreates the fragment.
                arguments = Bundle().also { it.putInt("reviewId", reviewId) }
            }
            // Any position other than 0 gets the submitted page.
            1 -> SubmittedReportFragment.newInstance()
            else -> SubmittedReportFragment.newInstance()
        }
    }
}

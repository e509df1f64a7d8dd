/*
 * Full-screen report screen with a visible app bar titled with the report string. Its body is a
 * ViewPager2 whose pages come from ReportReviewPagerAdapter, which is built from this fragment and
 * the review id in the navigation arguments.
 */
package com.renlelio.android.review.presentation.dialog.report_review

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.review.R
import com.renlelio.android.review.databinding.FragmentReportReviewBinding
import app.compose.setLambdaContent
import reviewreport.ReportReviewPagerAdapter
import app.ui.compose2.JLAppBar

public class ReportReviewFragment :
    ReportReviewFragmentBase(R.layout.fragment_report_review) {

    private val binding: FragmentReportReviewBinding by viewBinding(CreateMethod.BIND)

    private val navArgs by navArgs<ReportReviewFragmentArgs>()

    /**
     * Lazy, so navArgs is first read in onViewCreated, after the fragment has its arguments, and
     * the same adapter is reused afterwards.
     */
    private val adapter: ReportReviewPagerAdapter by lazy {
        ReportReviewPagerAdapter(
            this,
            navArgs.reviewId
        )
    }

    override val isFullScreen: Boolean get() = true

    override val title: String
        get() = getString(R.string.report)

    override val isAppBarHidden: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Compose host in the layout renders only the app bar, and the pager fills the rest.
        binding.composeView.setLambdaContent {
            JLAppBar()
        }

        // Swiping is disabled, so pages change only through programmatic calls such as setting the
        // current item.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = adapter
    }
}

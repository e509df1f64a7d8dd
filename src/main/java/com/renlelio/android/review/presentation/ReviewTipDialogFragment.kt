/*
 * Shows a cancelable bottom sheet with the survey intro content, whose click closes the sheet
 * through the base class.
 */
package com.renlelio.android.review.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.renlelio.android.core.base.dialogs.BaseBottomSheetDialogFragment
import app.compose.setLambdaContent
import app.review.compose.SurveyIntroContent

class ReviewTipDialogFragment: BaseBottomSheetDialogFragment() {

    override val isSheetCancelable = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setLambdaContent {
            // Remembering the reference, keyed on this fragment, hands recompositions the same
            // callback object instead of a new lambda each time.
            SurveyIntroContent(onClick = remember(this@ReviewTipDialogFragment) { ::onCloseClick })
        }
    }
}

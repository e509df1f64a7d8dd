/*
 * Draws one of three components, chosen by caseIndex, and casts the single captured value to the
 * type that component takes. Case 0 passes a BrandHeaderType to BrandHeader and case 1 passes a
 * ReviewSummary to ReviewSummaryRating. Any other index passes a Modifier to RetryButton, and
 * every case also passes onRetryClick.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.renlelio.android.pdp.domain.model.component_data.review_summary.ReviewSummary
import com.renlelio.android.pdp.presentation.model.type.BrandHeaderType
import com.renlelio.android.ugc.presentation.gallery.component.RetryButton

class ComponentContentLambda(
    private val capturedValue: Any?,
    private val onRetryClick: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val caseIndex: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The caller must pair caseIndex with a capturedValue of the matching type, otherwise the
        // cast in that branch throws ClassCastException.
        when(caseIndex) {
            0 -> { 
                val brandHeaderType = capturedValue as BrandHeaderType
                BrandHeader(brandHeaderType, onRetryClick) 
            }
            1 -> { 
                val summary = capturedValue as ReviewSummary
                ReviewSummaryRating(summary, onRetryClick) 
            }
            // RetryButton (modifier)
            else -> { 
                val modifier = capturedValue as Modifier
                RetryButton(modifier, onRetryClick) 
            }
        }
    }
}

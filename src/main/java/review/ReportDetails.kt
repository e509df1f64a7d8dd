/*
 * Ties the id of the review being reported to its report request payload.
 */
package review

import com.renlelio.android.core.models.ReportRequestBody

data class ReportDetails(
    val reviewId: Int,
    val reportRequestBody: ReportRequestBody
)

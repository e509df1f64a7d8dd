/*
 * Builds the entries of the review report menu once, at construction. It reads every label from
 * the given Context's string resources, so a later locale change is not reflected in an existing
 * instance. Each clickable reason pairs its localized label with a fixed key string that does not
 * depend on language.
 */
package app.reviews2

import android.content.Context
import app.support2.SpannableFactory
import com.renlelio.android.core.models.ui.BaseBottomSheetUiModel
import com.renlelio.android.ui.model.ui.ClickableReportReasonUiModel
import com.renlelio.android.ui.model.ui.UiBottomMenuHeaderModel

/**
 * Holds the list of reasons shown in the report bottom sheet menu
 */
class ReportReasonMenu(
    context: Context,
    val textSpanUtils: SpannableFactory
) {
    /**
     * Index 0 is the header, and the eight reasons follow at indexes 1 to 8 in list order. The
     * keys are fixed literals, for example "spam" at index 3 and "other" at index 8. Code that
     * counts or indexes reasons must allow for the header.
     */
    val reportReasons: ArrayList<BaseBottomSheetUiModel> = arrayListOf(
        UiBottomMenuHeaderModel(context.getString(R.string.report_review)),
        ClickableReportReasonUiModel(context.getString(R.string.report_reason_profane_review), "profane"),
        ClickableReportReasonUiModel(context.getString(R.string.report_reason_not_this_product), "wrong_product"),
        ClickableReportReasonUiModel(context.getString(R.string.report_reason_spam), "spam"),
        ClickableReportReasonUiModel(context.getString(R.string.report_reason_duplicate), "duplicate"),
        ClickableReportReasonUiModel(context.getString(R.string.report_reason_copyright), "copyright"),
        ClickableReportReasonUiModel(context.getString(R.string.report_reason_not_this_review), "not_review"),
        ClickableReportReasonUiModel(context.getString(R.string.report_reason_picture), "customer_image"),
        ClickableReportReasonUiModel(context.getString(R.string.report_reason_other), "other")
    )
}

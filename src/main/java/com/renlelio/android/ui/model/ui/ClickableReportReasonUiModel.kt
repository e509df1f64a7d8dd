package com.renlelio.android.ui.model.ui

import android.os.Parcelable
import com.renlelio.android.core.models.ui.BaseBottomSheetUiModel
import kotlinx.parcelize.Parcelize

/**
 * A data class to model report review reason item to be displayed in a bottom sheet dialog.
 *
 */
@Parcelize
data class ClickableReportReasonUiModel(

    /**
     * Label of clickable item
     */
    var title: CharSequence,

    /**
     * Name of the reason of report
     */
    val reason: String,

    /**
     * State if the item is selected or not
     */
    var isSelected: Boolean = false,

    /**
     * The unique ID of the adapter item
     */
    override val adapterItemId: String = reason,

    /**
     * The type of the model.
     */
    override val type: String = "REPORT_REASON_ITEM"

) : BaseBottomSheetUiModel(), Parcelable

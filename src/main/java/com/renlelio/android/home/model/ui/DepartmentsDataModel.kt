/*
 * Carries one homepage departments section: its department entries, optional button, title and
 * tracking id, plus a text color and a background gradient held in unresolved form.
 */
package com.renlelio.android.home.model.ui

import com.renlelio.android.core.models.ui.HomepageModel
import com.renlelio.android.ui.color.UnresolvedColor
import com.renlelio.android.ui.color.UnresolvedGradient
import com.renlelio.android.ui.model.ButtonData

/**
 * Unlike the other fields, adapterItemId is a var, so it can be reassigned after construction.
 */
data class DepartmentsDataModel(
    val buttonData: ButtonData?,
    val departments: List<DepartmentModel>,
    val trackingId: String?,
    val title: String?,
    val textColor: UnresolvedColor,
    val background: UnresolvedGradient,
    override val type: String = "DEPARTMENT_SECTION_HOME",
    override var adapterItemId: String,
    val findingMethod: String? = null,
    val findingReferenceValue: String? = null
) : HomepageModel()

/*
 * Holds one homepage department item and, on construction, derives a display title from its name,
 * moving text after an ampersand onto a second line.
 */
package com.renlelio.android.home.model.ui

import com.renlelio.android.core.models.ui.HomepageModel
import com.renlelio.android.ui.color.UnresolvedGradient

data class DepartmentModel(
    val name: String,
    val image: String? = null,
    val id: String,
    val isBrandPage: Boolean,
    val trackingId: String?,
    val customEventID: String?,
    val background: UnresolvedGradient,
    override val type: String = "DEPARTMENT_ITEM_HOME",
    override var adapterItemId: String = "DEPARTMENT_ITEM_HOME"
) : HomepageModel() {

    /**
     * Always assigned in init, so it is set before any read.
     */
    lateinit var departmentTitle: String

    init {
        // Names joined by '&' are shown on two lines, the second starting with the ampersand.
        departmentTitle = if (name.contains('&')) {
            val list = name.split('&')
            // For example, "Home&Garden" becomes "Home", newline, "&Garden".
            list[0] + "\n&" + list[1]
        } else {
            name
        }
    }
}

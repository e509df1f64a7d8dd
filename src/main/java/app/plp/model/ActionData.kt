/*
 * Outcome of a list load: success and empty flags, request parameter, title and banner type.
 */
package app.plp.model

import com.renlelio.android.core.helpers.DiorBannerType

data class ActionData(
    val isSuccess: Boolean,
    val isEmptyProducts: Boolean,
    val requestParam: String,
    val categoryTitle: String,
    val diorBannerType: DiorBannerType
)

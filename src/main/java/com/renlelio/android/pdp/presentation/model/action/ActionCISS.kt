/*
 * Carries the product, display code, analytics category, store-phone hiding flag and click type
 * for a CISS action.
 */
package com.renlelio.android.pdp.presentation.model.action

import com.renlelio.android.pdp.presentation.model.type.CISSClickType

data class ActionCISS(
    val productId: String,
    val displayCode: String,
    val analyticCategory: String,
    val shouldHideStorePhone: Boolean,
    val clickType: CISSClickType
)

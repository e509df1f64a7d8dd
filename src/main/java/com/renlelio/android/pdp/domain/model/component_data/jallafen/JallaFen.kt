/*
 * Layout item carrying a title, product ID and one highlighted review, identified by dataType and
 * viewType.
 */
package com.renlelio.android.pdp.domain.model.component_data.jallafen

import com.renlelio.android.pdp.domain.model.base.LayoutItem

data class JallaFen(
    override val dataType: String,
    override val viewType: String,
    val title: String,
    val productId: String,
    val highlightedReview: HighlightedReview
) : LayoutItem

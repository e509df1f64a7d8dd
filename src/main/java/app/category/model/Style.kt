package app.category.model

import com.renlelio.android.ui.color.UnresolvedColor

/**
 * Named set of five UnresolvedColor values for background, text, touch-down, chevron and icon.
 */
data class Style(
    val name: String,
    val backgroundColor: UnresolvedColor,
    val textColor: UnresolvedColor,
    val touchDownColor: UnresolvedColor,
    val chevronColor: UnresolvedColor,
    val iconColor: UnresolvedColor,
)

package app.category.model

import com.renlelio.android.core.models.destination.Destination

/**
 * One entry of a Section, with plain and accessible titles, a Style, and an optional destination
 * and icon URL.
 */
data class Element(
    val title: String,
    val accessibleTitle: String,
    val cellStyle: String?,
    val style: Style,
    val destination: Destination?,
    val iconURL: String?,
)

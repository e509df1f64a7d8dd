/*
 * One carousel entry; a null accessibleTitle makes the carousel use its generic description.
 */
package com.renlelio.android.ui.views.composables.media_carousel

import java.io.Serializable

data class MediaItem(
    val type: MediaItemType,
    val imageUrl: String,
    val videoUrl: String?,
    var accessibleTitle: String? = null
): Serializable

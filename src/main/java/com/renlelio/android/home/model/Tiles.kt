/*
 * Holds a tile's required accessible title, optional title and body, and destination.
 */
package com.renlelio.android.home.model

import com.renlelio.android.core.models.destination.Destination

data class Tiles(
    val accessibleTitle: String,
    val title: String? = null,
    val body: String? = null,
    val destination: Destination
)

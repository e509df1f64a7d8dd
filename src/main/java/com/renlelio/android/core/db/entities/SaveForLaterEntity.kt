/*
 * Room result that pairs a saved product, embedded, with every service row whose
 * saveForLaterServiceId equals its id, or with an empty list when none match.
 */
package com.renlelio.android.core.db.entities

import androidx.room.Embedded
import androidx.room.Relation

data class SaveForLaterEntity (
        @Embedded
        val product: SaveForLaterProductItem,

        @Relation(
                parentColumn = "id",
                entityColumn = "saveForLaterServiceId"
        )
        val services: List<NewBasketService>
)

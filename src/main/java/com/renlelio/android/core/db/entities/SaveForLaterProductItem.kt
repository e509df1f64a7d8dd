/*
 * Room row for a saved product. Its id is not generated, so callers supply it, and createDate has
 * no default.
 */
package com.renlelio.android.core.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Deleting a row here cascades to the basket_services rows that point at its id.
 */
@Entity(tableName = "saveforlater_entity")
class SaveForLaterProductItem (
        @PrimaryKey(autoGenerate = false)
        var id: Long = 0,
        var productId: String = "",
        var title: String = "",
        var imageUrl: String = "",
        var color: String? = null,
        var size: String? = null,
        var createDate: Date
)

/*
 * Room entity for one inspiration entry, keyed by itemKey, with image URL, term and type.
 */
package com.renlelio.android.core.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import inspiration.InspirationType

@Entity
class InspirationItem(@PrimaryKey var itemKey: String, var imageUrl: String, var term: String, var type: InspirationType)

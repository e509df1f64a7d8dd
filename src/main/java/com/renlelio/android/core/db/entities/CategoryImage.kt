/*
 * Room table holding, under each category id as primary key, the department image URL and the
 * phone and tablet category image URLs.
 */
package com.renlelio.android.core.db.entities

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CategoryImage(

        /**
         * Category Id
         */
        @PrimaryKey
        val id: String,

        @NonNull
        val departmentImageUrl: String,
        @NonNull
        val categoryPhoneImageUrl: String,
        @NonNull
        val categoryTabletImageUrl: String
)

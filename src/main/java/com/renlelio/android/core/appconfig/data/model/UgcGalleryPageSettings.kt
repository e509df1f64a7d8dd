package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Each size falls back to 40 when missing from the config.
 */
data class UgcGalleryPageSettings(
    // The page size of the UGC gallery on tablets.
    @field:JsonField("ugcTabletPageSize")
    val ugcTabletPageSize: Int = 40,
    // The page size of the UGC gallery on phones.
    @field:JsonField("ugcPhonePageSize")
    val ugcPhonePageSize: Int = 40
)

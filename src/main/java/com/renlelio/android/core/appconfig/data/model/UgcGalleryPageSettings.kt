package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each size falls back to 40 when missing from the config.
 */
data class UgcGalleryPageSettings(
    // The page size of the UGC gallery on tablets.
    @field:SerializedName("ugcTabletPageSize")
    val ugcTabletPageSize: Int = 40,
    // The page size of the UGC gallery on phones.
    @field:SerializedName("ugcPhonePageSize")
    val ugcPhonePageSize: Int = 40
)

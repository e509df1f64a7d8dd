package com.renlelio.android.home.model

import app.core.values.StringValued
import com.google.gson.annotations.JsonAdapter
import com.renlelio.android.core.adapter.EnumByValueAdapter

/**
 * Image format of a banner card; value is the format the image service is asked for.
 */
@JsonAdapter(EnumByValueAdapter::class)
enum class ImageType(override val value: String) : StringValued {
    WEBP("webp")
}

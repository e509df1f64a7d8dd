/*
 * Names the four corners a Corners value can round, each with the string value it carries for
 * StringValued and EnumByValueAdapter.
 */
package com.renlelio.android.ui.model.corners

import com.google.gson.annotations.JsonAdapter
import com.renlelio.android.core.adapter.EnumByValueAdapter
import app.core.values.StringValued

@JsonAdapter(EnumByValueAdapter::class)
enum class CornersPositionType(override val value: String): StringValued {
    TOP_LEFT("topLeft"),
    TOP_RIGHT("topRight"),
    BOTTOM_RIGHT("bottomRight"),
    BOTTOM_LEFT("bottomLeft");
}

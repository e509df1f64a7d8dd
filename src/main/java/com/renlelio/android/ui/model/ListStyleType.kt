/*
 * List style enum whose Gson names are the lowercase strings primary and secondary.
 */
package com.renlelio.android.ui.model

import com.google.gson.annotations.SerializedName

enum class ListStyleType {
    @SerializedName("primary")
    PRIMARY,

    @SerializedName("secondary")
    SECONDARY;
}

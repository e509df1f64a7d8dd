/*
 * Abstract Parcelable base whose typeOfView string, empty by default, is bound by Gson to the JSON
 * key typeOfView.
 */
package com.renlelio.android.core.models.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

abstract class ComponentData : Parcelable {
    @SerializedName("typeOfView")
    open var typeOfView: String = ""
}

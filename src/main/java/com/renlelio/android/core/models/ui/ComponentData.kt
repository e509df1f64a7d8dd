package com.renlelio.android.core.models.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * typeOfView starts empty until set or overridden by a subclass.
 */
abstract class ComponentData : Parcelable {
    @JsonField("typeOfView")
    open var typeOfView: String = ""
}

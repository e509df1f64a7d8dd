package com.renlelio.android.core.models.ui

import android.os.Parcelable
import json.JsonField

/**
 * typeOfView starts empty until set or overridden by a subclass.
 */
abstract class ComponentData : Parcelable {
    @JsonField("typeOfView")
    open var typeOfView: String = ""
}

package com.renlelio.android.ui.views.joyfully_bold

import android.content.res.TypedArray

/** The enum constant whose ordinal an enum attribute at [index] holds, or [default] when it is absent. */
inline fun <reified T : Enum<T>> TypedArray.getEnum(index: Int, default: T): T =
    enumValues<T>().getOrNull(getInt(index, -1)) ?: default

/*
 * Parcelable base for chip models: a label, click and close-icon flags, a background color
 * resource that defaults to white, and optional typed data.
 */
package com.renlelio.android.ui.model

import android.os.Parcelable
import com.renlelio.android.R

abstract class ChipModel<T>(
    val name: String,
    val clickable: Boolean,
    val closeIconVisible: Boolean,
    val backgroundColorRes: Int = R.color.white,
    open val data: T?
) : Parcelable

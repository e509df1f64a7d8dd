/*
 * Contract for a parcelable rating display: an arrow drawable resource plus current, minimum and
 * maximum values as strings.
 */
package com.renlelio.android.core.models.fennoTia

import android.os.Parcelable
import androidx.annotation.DrawableRes

interface Rating : Parcelable {
    @DrawableRes
    fun getArrowDrawable(): Int

    fun getCurrentValue(): String

    fun getMinValue(): String

    fun getMaxValue(): String
}

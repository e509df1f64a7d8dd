/*
 * Parcelable item for a benefit, pairing icon and text resource IDs with an optional background (0
 * when unset) and optional BenefitType.
 */
package com.renlelio.android.family_life.presentation.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class BenefitItem(
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int,
    @DrawableRes val backgroundRes: Int = 0,
    val benefitType: BenefitType? = null,
) : Parcelable

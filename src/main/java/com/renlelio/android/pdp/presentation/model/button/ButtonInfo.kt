package com.renlelio.android.pdp.presentation.model.button

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The [ButtonInfo] class which holds resource id for drawable and text of a
 * view.
 */
class ButtonInfo(@DrawableRes val drawableResId: Int, @StringRes val textResId: Int)

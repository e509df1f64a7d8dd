package com.renlelio.android.ar.lipstick.model

import androidx.annotation.DrawableRes

/**
 * A lipstick finish: the normal and roughness maps (drawables) the lip shader is given before the
 * camera starts.
 */
data class LipTexture(
    @DrawableRes val drawableForNormal: Int,
    @DrawableRes val drawableForRoughness: Int
)

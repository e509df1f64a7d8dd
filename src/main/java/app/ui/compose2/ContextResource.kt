/*
 * Context extensions that resolve colour and drawable resource ids through ContextCompat.
 */
package app.ui.compose2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

@ColorInt
fun Context.getColorInt(@ColorRes id: Int): Int {
    return ContextCompat.getColor(this, id)
}

/**
 * The result is nullable because ContextCompat.getDrawable can return null for the id.
 */
fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

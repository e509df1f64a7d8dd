package ui.spans

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.VectorDrawable
import app.ui.compose2.getDrawableCompat

fun Context.drawableToBitmap(resId: Int, width: Int? = null, height: Int? = null): Bitmap {
    val drawable = getDrawableCompat(resId)
    // Bitmap resources are decoded as-is, ignoring `width` and `height`. Vector drawables, and
    // other drawables that do not decode as a bitmap, are rasterised here at the requested size,
    // falling back to the intrinsic size. A 24×24 vector with width 48 and no height gives a
    // 48×24 bitmap.
    val decoded = if (drawable is VectorDrawable) null else BitmapFactory.decodeResource(resources, resId)
    return decoded ?: drawable!!.let { drawable ->
        val bitmap = Bitmap.createBitmap(
            width ?: drawable.intrinsicWidth,
            height ?: drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        bitmap
    }
}

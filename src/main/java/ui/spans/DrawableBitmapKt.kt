package ui.spans

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.VectorDrawable
import app.ui.compose2.getDrawableCompat

fun Context.drawableToBitmap(resId: Int, width: Int? = null, height: Int? = null): Bitmap {
    val drawable = getDrawableCompat(resId)
    // Vector drawables are rasterised here at the requested size, falling back to the intrinsic
    // size. A 24×24 vector with width 48 and no height gives a 48×24 bitmap.
    return if (drawable is VectorDrawable) {
        val bitmap = Bitmap.createBitmap(
            width ?: drawable.intrinsicWidth,
            height ?: drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        bitmap
    } else {
        // Bitmap resources are decoded as-is, ignoring `width` and `height`; other drawables are
        // rasterised at the requested size, falling back to the intrinsic size.
        BitmapFactory.decodeResource(resources, resId) ?: drawable!!.let { d ->
            val bitmap = Bitmap.createBitmap(
                width ?: d.intrinsicWidth,
                height ?: d.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            d.setBounds(0, 0, canvas.width, canvas.height)
            d.draw(canvas)
            bitmap
        }
    }
}

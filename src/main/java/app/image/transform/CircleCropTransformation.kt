/*
 * A Picasso transformation that centre-crops the source to its largest square and paints that
 * square through a clamped bitmap shader as an anti-aliased circle on a new bitmap.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation
import kotlin.math.min

/**
 * Circle Crop Logic
 */
class CircleCropTransformation : Transformation {
  override fun transform(source: Bitmap): Bitmap {
    // Crop the largest possible square out of the source image
    val size = min(source.width, source.height)
    // Offsets centre the square: a 300×200 source gives size 200, x 50, y 0.
    val x = (source.width - size) / 2
    val y = (source.height - size) / 2
    val squaredBitmap: Bitmap = Bitmap.createBitmap(source, x, y, size, size)
    // createBitmap can hand back the source itself when the crop covers all of it, so the source
    // is recycled only when a distinct copy was made.
    if (squaredBitmap != source) {
      source.recycle()
    }

    // Initialize new bitmap
    val bitmap: Bitmap = Bitmap.createBitmap(size, size, source.config ?: Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    val shader = BitmapShader(
        squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP
    )
    paint.setShader(shader)
    paint.setAntiAlias(true)
    val r = size / 2f
    canvas.drawCircle(r, r, r, paint)
    squaredBitmap.recycle()
    return bitmap
  }

  override fun key(): String {
    return "circle"
  }
}

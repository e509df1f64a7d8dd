/*
 * A Picasso transformation that cuts the centred largest square from the source and recycles the
 * source when a new bitmap was made.
 */
package app.image.transform

import android.graphics.Bitmap
import com.squareup.picasso.Transformation
import kotlin.math.min

/**
 * Crops the image in square ratio
 */
class SquareCropTransformation : Transformation {

  var offsetX = 0;
  var offsetY = 0;

  override fun transform(source: Bitmap): Bitmap {
    var size = min(source.width, source.height)
    // A 200×300 source gives size 200, offsetX 0, offsetY 50.
    offsetX = (source.width - size) / 2
    offsetY = (source.height - size) / 2

    val bitmap = Bitmap.createBitmap(source, offsetX, offsetY, size, size)
    if (bitmap != source) {
      source.recycle()
    }
    return bitmap
  }

  override fun key(): String {
    return "CropSquareTransformation(width=$offsetX, height=$offsetY)"
  }
}

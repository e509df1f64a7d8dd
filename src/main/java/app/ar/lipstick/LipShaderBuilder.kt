/*
 * Builds a gloss shader for the lip paint by overlaying a normal and a roughness bitmap, with
 * alphas derived from intensity, and tinting the result with a darkened average colour of the lip
 * colour bitmap. All three bitmaps must be set before applyShader; the updater sets bitmapColor,
 * calls applyShader each frame and then reads shaderPaint.
 */
package app.ar.lipstick

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Shader

import com.renlelio.android.ui.model.ar.calculateAverageColor

import kotlin.math.roundToInt

// класс, который строит эффект блеска
class LipShaderBuilder {

    /**
     * Expected in 10..150; values outside still yield valid alphas because both derived values are
     * clamped to 5..15.
     */
    var intensity: Float = 0f
    lateinit var bitmapNormal: Bitmap
    lateinit var bitmapRoughness: Bitmap
    lateinit var bitmapColor: Bitmap
    lateinit var shaderPaint: BitmapShader
    var normalBitmap: Bitmap by this::bitmapNormal
    var roughnessBitmap: Bitmap by this::bitmapRoughness

    fun applyShader() {
        // Returns without touching shaderPaint when any bitmap is missing, so shaderPaint stays
        // uninitialised until one full run.
        if (!this::bitmapNormal.isInitialized || !this::bitmapRoughness.isInitialized) return
        if (!this::bitmapColor.isInitialized) return
        // Reduces to (intensity - 10) / 14 + 5. Example: 80 gives 10, so normalValue = 15 - 10 = 5
        // and roughnessValue = 10; 10 gives normal 10 and roughness 5; 150 gives normal 0, clamped
        // up to 5, and roughness 15.
        val intensityPercent = (intensity - INTENSITY_MIN) * PERCENT / (INTENSITY_MAX - INTENSITY_MIN) * NORMAL_VALUE_FACTOR / PERCENT + NORMAL_VALUE_MIN
        val intensityNormal = intensityPercent.toInt()
        val normalValue = (NORMAL_VALUE_MAX.toInt() - intensityNormal).coerceIn(NORMAL_VALUE_MIN.toInt(), NORMAL_VALUE_MAX.toInt())
        var roughnessValue = intensityNormal.coerceIn(ROUGHNESS_VALUE_MIN, ROUGHNESS_VALUE_MAX)

        val avgColor = bitmapColor.calculateAverageColor()
        val hsvMod = FloatArray(3)
        Color.colorToHSV(avgColor, hsvMod)
        val hsv = FloatArray(3)
        Color.colorToHSV(avgColor, hsv)
        val v = hsv[2]
        // Alpha is picked by brightness band, and v of exactly 0 or 1 falls to the else branch.
        // Example: v = 0.65 gives 102, and v = 0.05 gives 127.5, rounded to 128.
        val colorAlpha = when {
            v > 0.0f && v < 0.1f -> 127.5f
            v >= 0.1f && v < 0.2f -> 122.399994f
            v >= 0.2f && v < 0.4 -> 117.3f
            v >= 0.4 && v < 0.5 -> 112.2f
            v >= 0.5 && v < 0.6 -> 107.1f
            v >= 0.6 && v < 0.7 -> 102.0f
            v >= 0.7 && v < 1f -> 71.4f

            else -> {
                112.2f
            }
        }.roundToInt()
        // Only the tint's brightness drops by 10 percent; hue and saturation stay those of the
        // average colour.
        hsvMod[2] *= VALUE_SCALE_FACTOR
        val modifiedColor = Color.HSVToColor(hsvMod)
        val finalColor = Color.argb(
                colorAlpha,
                Color.red(modifiedColor),
                Color.green(modifiedColor),
                Color.blue(modifiedColor)
        )

        val bitmapNormal = this.bitmapNormal
        val bitmapRoughness = this.bitmapRoughness
        // The combined bitmap takes the roughness bitmap's size and config, and the normal bitmap
        // is drawn at the origin without scaling.
        val combinedBitmap = Bitmap.createBitmap(bitmapRoughness.width, bitmapRoughness.height, bitmapRoughness.config)
        val canvas = Canvas(combinedBitmap)
        val normalPaint = Paint().apply {
            isAntiAlias = true
            alpha = normalValue
            xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
        }
        val roughnessPaint = Paint().apply {
            isAntiAlias = true
            alpha = roughnessValue
            xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
        }
        canvas.drawBitmap(bitmapNormal, Matrix(), normalPaint)
        canvas.drawBitmap(bitmapRoughness, Matrix(), roughnessPaint)
        val colorPaint = Paint().apply {
            isAntiAlias = true
            colorFilter = PorterDuffColorFilter(finalColor, PorterDuff.Mode.OVERLAY)
        }
        canvas.drawBitmap(combinedBitmap, Matrix(), colorPaint)
        // CLAMP repeats the edge pixels outside the bitmap instead of tiling it.
        shaderPaint = BitmapShader(combinedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    companion object {
        private const val PERCENT = 100f
        private const val INTENSITY_MIN = 10f
        private const val INTENSITY_MAX = 150f
        private const val NORMAL_VALUE_MIN = 5f
        private const val NORMAL_VALUE_MAX = 15f
        private const val NORMAL_VALUE_FACTOR = 10f
        private const val ROUGHNESS_VALUE_MIN = 5
        private const val ROUGHNESS_VALUE_MAX = 15
        private const val VALUE_SCALE_FACTOR = 0.9f
    }
}

/*
 * Builds colour swatch models for a product by downloading swatch images through Picasso and
 * averaging each bitmap's colour. A product with a "christmas trees" crumb gets up to two swatches
 * from image URLs in the AR preferences, plain first and decorated second. Without colour specs,
 * only the current SKU can get a swatch; otherwise each colour spec gets one when it matches a
 * SKU. An image that fails to load is dropped, so the list can be shorter than expected or empty.
 * Picasso's synchronous get blocks and throws on the main thread, so buildColorPickers must run on
 * a background thread.
 */
package colorpicker

import android.graphics.Bitmap
import app.preferences.ArSettingsPreferences
import app.util2.withHttpsScheme
import com.renlelio.android.core.appconfig.data.model.XmasTreesImages
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.product_common.models.NewSkuGranular
import com.renlelio.android.ui.model.ar.ColorPickerUiModel
import com.renlelio.android.ui.model.ar.calculateAverageColor
import com.squareup.picasso.Picasso
import logging.AppLogger
import java.io.IOException
import java.util.Locale

class ColorPickerModelMapper constructor(
    @JvmField val arPreferencesManager: ArSettingsPreferences
) {
    fun buildColorPickers(input: NewProductDetails): ArrayList<ColorPickerUiModel> {
        val skuSwatches = arrayListOf<ColorPickerUiModel>()

        // Null names map to null and never match, and only a crumb named exactly "christmas trees"
        // in any letter case counts, so "Artificial Christmas Trees" does not.
        val isXmasTree = input.crumbs.map { it.displayName?.lowercase(Locale.ROOT) }
            .contains("christmas trees")

        if (isXmasTree) {
            // One swatch for the plain tree and one for the decorated tree
            repeat(2) {
                val arXmasTreeImageUrl: XmasTreesImages = arPreferencesManager.arViewInRoomSettings.xmasTreesImages
                // Iteration 0 is the plain tree and iteration 1 the decorated one, which keeps
                // plain before decorated and gives sizeId true only to the plain swatch.
                val isDecorated = it == 1
                loadBitmap(
                    url = if (isDecorated)
                        arXmasTreeImageUrl.urlDecorated
                    else arXmasTreeImageUrl.urlNotDecorated
                )?.also { bitmap ->
                   val color = bitmap.calculateAverageColor()
                    // Lipsticks always count as available for view-in-room; otherwise a missing
                    // status also counts as available, and only an explicit isAvailable of false
                    // gives false.
                    skuSwatches.add(
                        ColorPickerUiModel(
                            color = color,
                            skuId = input.currentSku.id,
                            sizeId = !isDecorated,
                            text = input.currentSku.skuTitle,
                            inStock = input.currentSku.isInStock(),
                            isVIRStatusAvailable = if (input.isLipstick()) true else input.currentSku.viewInRoomStatus?.isAvailable != false,
                            isMultiSizeSwatch = true,
                            bitmap = bitmap,
                            isDecorated = isDecorated,
                            showText = true
                        )
                    )
                }
            }

            // Returns early so that a tree's colour specs are never turned into swatches.
            return skuSwatches
        }

        if (input.colourSpecs.isEmpty()) {
            loadBitmap(input.currentSku.swatchUrl.withHttpsScheme())?.also { bitmap ->
                input.skus.find {
                    it.id == input.currentSku.id
                }?.also {
                    // Added only when the current SKU's image loads and skus also holds a SKU with
                    // its id; the title comes from that matched SKU.
                    skuSwatches.add(
                        ColorPickerUiModel(
                            color = bitmap.calculateAverageColor(),
                            skuId = input.currentSku.id,
                            sizeId = true,
                            text = it.skuTitle,
                            inStock = input.currentSku.isInStock(),
                            isVIRStatusAvailable = if (input.isLipstick()) true else it.viewInRoomStatus?.isAvailable != false,
                            isMultiSizeSwatch = false,
                            bitmap = bitmap
                        )
                    )
                }
            }
        } else {
            input.colourSpecs.forEach { skuColor ->
                loadBitmap((skuColor.swatchurl ?: "").withHttpsScheme())?.also { bitmap ->
                    input.skus.find {
                        // A spec whose id matches no SKU in skus is dropped even when its image
                        // loaded.
                        it.id == skuColor.id
                    }?.also {
                        skuSwatches.add(
                            ColorPickerUiModel(
                                color = bitmap.calculateAverageColor(),
                                skuId = skuColor.id ?: "",
                                sizeId = skuColor.id == input.currentSku.id,
                                text = it.color,
                                inStock = it.isInStock(),
                                isVIRStatusAvailable = if (input.isLipstick()) true else it.viewInRoomStatus?.isAvailable != false,
                                bitmap = bitmap
                            )
                        )
                    }
                }
            }
        }

        return skuSwatches
    }

    companion object {
        @JvmStatic
        fun loadBitmap(url: String): Bitmap? {
            // Only IOException is caught; any other exception from Picasso reaches the caller.
            return try {
                Picasso.get()
                    .load(url)
                    .get()
            } catch (e: IOException) {
                // Logs the URL that failed and returns null so the caller skips that swatch.
                AppLogger.e("Cloud not load bitmap to get color url:%s", url)
                null
            }
        }

        @JvmStatic
        fun NewSkuGranular.isInStock(): Boolean = availability.stockLevel > 0

        @JvmStatic
        fun NewProductDetails.isLipstick(): Boolean =
            productTypeDynamic.lowercase() == "lipsticks"
    }
}

/*
 * Builds a new ColorPdpAdapter on each invoke from the stored selection callback, style and image
 * loader, always passing true as the last argument.
 */
package app.productsize

import app.imageloading.PicassoImageLoader
import com.renlelio.android.product_common.common_adapter.ColorPdpAdapter
import com.renlelio.android.product_common.models.CellItemModel
import kotlin.jvm.functions.Function0

class ColourAdapterFactory(
  val onColourSelected: (CellItemModel) -> Unit,
  val style: Int,
  val picassoImageLoader: PicassoImageLoader
) : Function0<ColorPdpAdapter> {
  override fun invoke(): ColorPdpAdapter {
    return ColorPdpAdapter(onColourSelected, style, picassoImageLoader, true)
  }
}

/*
 * A list adapter built on DiffListAdapter that registers two delegates when it is constructed. The
 * image delegate gets only the image loader. The colour-and-size delegate gets the callbacks and
 * flags.
 */
package app.productselection

import app.adapter.DiffListAdapter
import app.analytics.helpers.ResourceLookup
import app.imageloading.PicassoImageLoader
import app.elmelia.ColorSizeAdapterDelegate
import app.elmelia.ProductImageAdapterDelegate
import com.renlelio.android.product_common.models.ColourSpec
import com.renlelio.android.product_common.models.ProductSizeModel

/**
 * The constructor parameters are not kept as properties. Each one is handed straight to a delegate
 * constructor, and picassoImageLoader goes to both delegates.
 */
class ProductSelectionAdapterItem(
    cellSizeProvider: ResourceLookup,
    onSizeClick: (ProductSizeModel) -> Unit,
    onColourSelected: (ColourSpec) -> Unit,
    isOpenColorStatus: () -> Boolean,
    setOpenColorStatus: (Boolean) -> Unit,
    picassoImageLoader: PicassoImageLoader,
    showColorTitle: Boolean,
    isInteractive: Boolean
) : DiffListAdapter(0) {

    init {
        delegationManager.addDelegate(ProductImageAdapterDelegate(picassoImageLoader))
        // isOpenColorStatus and setOpenColorStatus let the delegate read and write an open-colour
        // flag that lives with the caller, not inside the delegate.
        delegationManager.addDelegate(ColorSizeAdapterDelegate(
            cellSizeProvider,
            onSizeClick,
            onColourSelected,
            isOpenColorStatus,
            setOpenColorStatus,
            picassoImageLoader,
            showColorTitle,
            isInteractive
        ))
    }
}

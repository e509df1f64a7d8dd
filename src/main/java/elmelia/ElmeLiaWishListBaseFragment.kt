package elmelia

import android.content.Context
import com.renlelio.android.product_common.multi_sku.picker.ElmeLiaPickerPresenter
import com.renlelio.android.wishlist.dialog.WishListElmeLiaPickerFragment
import com.renlelio.android.wishlist.dialog.WishListElmeLiaPickerFragmentInjector
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt-style base of [WishListElmeLiaPickerFragment]: the multi-SKU picker, injected once, on
 * attach, through the fragment component.
 */
abstract class ElmeLiaWishListBaseFragment<P : ElmeLiaPickerPresenter<V, T>, V : ElmeLiaPickerView, T : ElmeLiaPickerPresenterBase<V>> :
    ElmeLiaPickerFragment<P, V, T>(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The picker's own reading of the wish lists: the confirm button says add, remove or OK. */
    abstract fun updateTitle()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as WishListElmeLiaPickerFragmentInjector)
                .injectWishListElmeLiaPickerFragment(this as WishListElmeLiaPickerFragment)
        }
    }
}

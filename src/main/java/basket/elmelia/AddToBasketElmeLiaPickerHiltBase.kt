/*
 * Gives the multi-SKU picker fragment its Hilt injection: the fragment component is built lazily
 * from this fragment, and on the first attach it is cast to the picker's injector, which fills the
 * fragment's fields before onCreate runs.
 */
package basket.elmelia

import android.content.Context
import com.renlelio.android.plp.multi_sku_picker.AddToBasketElmeLiaPickerFragment
import com.renlelio.android.plp.multi_sku_picker.AddToBasketElmeLiaPickerFragmentInjector
import com.renlelio.android.product_common.multi_sku.picker.ElmeLiaPickerPresenter
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import elmelia.ElmeLiaPickerFragment
import elmelia.ElmeLiaPickerPresenterBase
import elmelia.ElmeLiaPickerView

/**
 * The Hilt-style base of [AddToBasketElmeLiaPickerFragment]: the multi-SKU picker, injected once,
 * on attach, through the fragment component.
 */
abstract class AddToBasketElmeLiaPickerHiltBase<P : ElmeLiaPickerPresenter<V, T>, V : ElmeLiaPickerView, T : ElmeLiaPickerPresenterBase<V>> :
    ElmeLiaPickerFragment<P, V, T>(), GeneratedComponentManager<Any> {

    /**
     * Lazy, so the manager is built on first use, in onAttach, rather than when the fragment is
     * constructed.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Set before the inject call, so a later attach of the same instance does not inject it twice.
     */
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as AddToBasketElmeLiaPickerFragmentInjector)
                .injectAddToBasketElmeLiaPickerFragment(this as AddToBasketElmeLiaPickerFragment)
        }
    }
}

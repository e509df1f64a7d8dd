package com.renlelio.android.plp.multi_sku_picker

/** Implemented by the fragment component; [basket.elmelia.AddToBasketElmeLiaPickerHiltBase] injects through it. */
interface AddToBasketElmeLiaPickerFragmentInjector {
    fun injectAddToBasketElmeLiaPickerFragment(instance: AddToBasketElmeLiaPickerFragment)
}

/*
 * No-argument callback that hides the filters on the presenter's view.
 */
package com.renlelio.android.plp

internal class ChanelBannerClick(private val receiver: ProductListPresenter) : Function0<Unit> {
    override fun invoke() {
        receiver.view.hideFilters()
    }
}

/*
 * Shows a received string as the title on the presenter's view, and ignores it when it is blank.
 */
package com.renlelio.android.plp

internal class AnydayBannerClick(private val receiver: ProductListPresenter) : (String) -> Unit {
    override fun invoke(p1: String) {
        if (p1.isNotBlank()) {
            (receiver.view as PlpListener).showTitle(p1)
        }
    }
}

/*
 * No-argument callback that passes the Dior helper's session key to the view's showMessage2.
 */
package com.renlelio.android.plp

internal class DiorBannerClick(private val receiver: ProductListPresenter) : Function0<Unit> {
    override fun invoke() {
        receiver.view.showMessage2(receiver.diorBrandHelper.getSessionKey())
    }
}

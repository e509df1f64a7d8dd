/*
 * Blurred dialog base that keeps action bar blurring enabled.
 */
package com.renlelio.android.ui.views.dialogs

class BlurBackgroundDialog : BaseBlurDialogFragment() {
    override fun isActionBarBlurred(): Boolean {
        return true
    }
}

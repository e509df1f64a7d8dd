/*
 * Applies a sheet fragment's display settings each time its dialog is shown. It can make the
 * background transparent, sets the starting state and the skipCollapsed and draggable flags, and
 * can make the sheet fill the window's height. It then registers a state listener that drives the
 * fragment's back callback.
 */
package com.renlelio.android.core.base.dialogs

import android.content.DialogInterface
import android.view.ViewGroup

class DialogShowListener(val fragment: BaseBottomSheetDialogFragment) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        if (fragment.shouldTransparentBackground()) {
            fragment.bottomSheetContainer.setBackgroundResource(android.R.color.transparent)
        }

        fragment.bottomSheetBehavior.let { behavior ->
            behavior.state = fragment.initialState
            behavior.skipCollapsed = fragment.isSkipCollapsed
            behavior.isDraggable = fragment.isDraggable
            if (fragment.isFullScreen()) {
                fragment.bottomSheetContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            val stateListener = BottomSheetStateListener(behavior, fragment)
            behavior.addBottomSheetCallback(stateListener)
        }
    }
}

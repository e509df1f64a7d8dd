/*
 * Dismiss listener that restarts decoding on the capture fragment when its dialog closes.
 */
package com.renlelio.android.scan.presentation

import android.content.DialogInterface

class CaptureDialogDismissListener(private val fragment: CaptureFragment) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialogInterface: DialogInterface?) {
        fragment.startDecoding()
    }

}

/*
 * Restarts the capture fragment's decoding each time the watched dialog is dismissed.
 */
package com.renlelio.android.scan.presentation

import android.content.DialogInterface

class CaptureDismissListener(private val fragment: CaptureFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        fragment.startDecoding()
    }
}

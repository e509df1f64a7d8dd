package com.renlelio.android.scan.presentation

import android.content.DialogInterface

/**
 * Resumes decoding on the capture fragment once the watched sheet is dismissed.
 */
class CaptureSheetDismissListener(private val fragment: CaptureFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(sheetInterface: DialogInterface?) {
        fragment.startDecoding()
    }
}

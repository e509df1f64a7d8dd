package com.renlelio.android.scan

import android.Manifest
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.renlelio.android.R
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 24: home's scan icon opens the scanner; a typed barcode opens its product, found by the stand-in's barcode lookup; an unknown one is "not found". */
@RunWith(RobolectricTestRunner::class)
class ScanTest {
    @Test
    fun aTypedBarcodeOpensItsProduct() {
        val home = StartPath.home()
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA) // the shopper allows the camera
        home.findViewById<View>(R.id.iv_scan_bar_code).performClick()
        StartPath.next(home, seconds = 2)
        fun type(barcode: String) {
            StartPath.click(home, "Fragment capture primary")
            StartPath.next(home, seconds = 1)
            val entry = ShadowDialog.getLatestDialog() as AlertDialog
            entry.findViewById<EditText>(R.id.barcode_text)!!.setText(barcode)
            entry.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            StartPath.next(home, seconds = 3)
        }
        type("5012345009999") // no product has it: the stand-in answers 404, the scanner says so and stays open
        val notFound = StartPath.screen(home)
        assertTrue(notFound, "Scan product not found" in notFound)
        StartPath.click(home, "Dialog button ok")
        type("5012345001002")
        val product = StartPath.screen(home)
        assertTrue(product, "Linden Armchair" in product)
    }
}

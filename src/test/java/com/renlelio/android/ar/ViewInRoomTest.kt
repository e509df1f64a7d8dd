package com.renlelio.android.ar

import android.Manifest
import android.app.ActivityManager
import android.content.DialogInterface
import android.content.pm.ConfigurationInfo
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.renlelio.android.R
import com.renlelio.android.start.StartPath
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * On a phone with OpenGL ES 3, a product whose stand-in page carries the view-in-room entry (the sofa, found
 * here by its barcode) shows the carousel's AR button; it opens view in room with that product, as far as the AR
 * stand-in goes; its snapshot opens the image display with that product.
 */
@RunWith(RobolectricTestRunner::class)
class ViewInRoomTest {
    @Test
    fun theProductPageOpensViewInRoom() {
        val home = StartPath.home()
        shadowOf(home.getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x30000 })
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        StartPath.online()
        home.findViewById<View>(R.id.iv_scan_bar_code).performClick()
        StartPath.next(home, seconds = 2)
        StartPath.click(home, "Enter barcode")
        StartPath.next(home, seconds = 1)
        StartPath.type(home, "5012345001001", id = R.id.barcode_text)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartPath.next(home, seconds = 3)
        StartPath.click(home, "View in your room")
        StartPath.next(home, seconds = 3)
        val room = StartPath.screen(home)
        // the product loaded: placing starts with the calibration tip
        assertTrue(room, "Point your camera at the floor and move it slowly" in room)
        // the snapshot: the scene view's pixels (the AR stand-in renders none) are kept and open the image display
        home.findViewById<View>(R.id.secondaryButton).performClick() // its icon, "Take a picture"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        StartPath.next(home, seconds = 2)
        assertEquals(R.id.navigation_image_display, StartPath.navigation(home).currentDestination?.id)
        val photo = StartPath.screen(home)
        assertTrue(photo, "Hartwell Two Seater Sofa" in photo)
    }
}

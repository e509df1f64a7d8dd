package com.renlelio.android.ar

import android.Manifest
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.navigation.fragment.FragmentNavigator
import com.renlelio.android.R
import com.renlelio.android.pdp.presentation.PDPFragment
import com.renlelio.android.start.StartPath
import com.renlelio.android.ui.views.ar.colorPicker.ColorPicker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Lipstick try-on: on a phone in dark mode (the product page offers the try-on only then), a lipstick whose
 * stand-in page carries the try-on entry shows "Try it on", which (camera allowed) opens the try-on of that product
 * with a swatch of its shade; back leaves it for the product page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "night")
class LipstickTryOnTest {
    @Test
    fun aLipstickPageOpensTheTryOnWithItsShade() {
        val home = StartPath.home(Uri.parse("https://www.shop.example/maison-lune/rouge/p1024"))
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        StartPath.next(home, seconds = 3)
        StartPath.click(home, "Try it on")
        StartPath.next(home, seconds = 3)
        assertEquals(R.id.lipstickFragment, StartPath.navigation(home).currentDestination?.id)
        assertEquals(listOf("5024"), home.findViewById<ColorPicker>(R.id.colorPicker).colorList?.map { it.skuId })
        (home as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StartPath.next(home, seconds = 2)
        assertEquals(PDPFragment::class.java.name, (StartPath.navigation(home).currentDestination as FragmentNavigator.Destination).className)
    }
}

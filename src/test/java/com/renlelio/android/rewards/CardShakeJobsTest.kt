package com.renlelio.android.rewards

import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.renlelio.android.R
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.SensorEventBuilder

/**
 * Job 49's shake from the start (the test's sensor event stands in for the device's accelerometer): a guest's shake
 * shows nothing; once the app holds the stand-in customer's membership card, a shake asks for the card, and as no
 * one is signed in (the sign-in stand-in signs no one in) the app says the session timed out and opens sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class CardShakeJobsTest {
    @Test
    fun shakeShowsTheCardOnlyBehindSignIn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val sensors = app.getSystemService(SensorManager::class.java)
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val home = StartPath.tab(StartPath.home(), "Account")
        fun shake() {
            listOf(0f, 15f).forEach { x ->
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(floatArrayOf(x, 0f, 0f)).build())
            }
            StartPath.next(home, seconds = 2)
        }

        shake()
        assertNull(ShadowToast.getTextOfLatestToast())

        RewardsJobsTest.syncMembership()
        shake()
        assertEquals(app.getString(R.string.error_session_timeout), ShadowToast.getTextOfLatestToast())
        val tab = (home as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { it.isVisible }
        assertEquals(R.id.signInAuth0Fragment, tab.navController.currentDestination?.id)
    }
}

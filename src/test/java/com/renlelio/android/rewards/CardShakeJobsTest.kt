package com.renlelio.android.rewards

import android.app.Activity
import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.renlelio.android.R
import com.renlelio.android.account.AccountViewModels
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
import wallet.WalletUseCase

/**
 * The card shake from the start (the test's sensor event stands in for the device's accelerometer): a guest's shake
 * shows nothing; once the app holds the stand-in customer's membership card, a shake asks for the card, and as no
 * one is signed in (the sign-in stand-in signs no one in) the app says the session timed out and opens sign-in; signed
 * in, it shows the card, which goes to Google Wallet.
 */
@RunWith(RobolectricTestRunner::class)
class CardShakeJobsTest {
    @Test
    fun shakeShowsTheCardOnlyBehindSignIn() {
        val home = accountTab()
        shake(home)
        assertNull(ShadowToast.getTextOfLatestToast())

        RewardsJobsTest.syncMembership()
        shake(home)
        assertEquals(home.getString(R.string.error_session_timeout), ShadowToast.getTextOfLatestToast())
        val tab = (home as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { it.isVisible }
        assertEquals(R.id.signInAuth0Fragment, tab.navController.currentDestination?.id)
    }

    /**
     * The card's add to Google Wallet: signed in, the hub's refresh holds the card, a shake shows it full screen, and its
     * wallet button hands the wallet (its stand-in) the card's pass with the stand-in customer's barcode.
     */
    @Test
    fun theSignedInShakesCardGoesToGoogleWallet() {
        AccountViewModels.signIn()
        val home = accountTab()
        shake(home)
        assertEquals(R.id.membershipCardFragment, StartPath.navigation(home).currentDestination?.id)
        StartPath.click(home, "Add to Google Wallet")
        val pass = JsonParser.parseString(WalletUseCase.savedPasses.last()).asJsonObject
        val card = pass.getAsJsonObject("payload").getAsJsonArray("loyaltyObjects")[0].asJsonObject
        assertEquals("982655120043", card.getAsJsonObject("barcode")["value"].asString)
    }

    private val sensors get() = ApplicationProvider.getApplicationContext<Application>().getSystemService(SensorManager::class.java)

    private fun accountTab(): Activity {
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        return StartPath.tab(StartPath.home(), "Account")
    }

    private fun shake(home: Activity) {
        listOf(0f, 15f).forEach { x ->
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(floatArrayOf(x, 0f, 0f)).build())
        }
        StartPath.next(home, seconds = 2)
    }
}

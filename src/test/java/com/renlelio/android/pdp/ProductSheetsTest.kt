package com.renlelio.android.pdp

import android.app.Activity
import android.net.Uri
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.renlelio.android.account.AccountViewModels
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The product page's rows that open a sheet (and its wish-list sheet), each from the stand-in's product: the energy label
 * (its rating and links), the monthly payment (the plans the stand-in works out from the price), trade-in (the devices the stand-in finds for the typed name, then its offer for the answers, one changed from the summary, kept for the basket) and, for a product out of
 * stock, the back-in-stock sign-up in the basket button's place, which sends the typed address to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class ProductSheetsTest {

    private fun page(link: String): Activity = StartPath.next(StartPath.home(Uri.parse(link)), seconds = 3)

    private fun assertShown(activity: Activity, vararg shown: String) {
        val screen = StartPath.screen(activity)
        for (text in shown) assertTrue("$text in\n$screen", screen.lines().any { it.endsWith(text) })
    }

    /**
     * Signed in with two wish lists (made once the start is up), a product page opened from there (a recommended one)
     * offers the sheet of lists on "Add to wishlist"; the list picked gets the product.
     */
    @Test
    fun theWishListSheetAddsToThePickedList() {
        AccountViewModels.signIn()
        val page = page("https://www.shop.example/oakleaf/navy/p1001")
        val service = AccountViewModels.root().createWishListService()
        for (name in listOf("Birthday", "Home")) service.createWishList(name).blockingGet()
        StartPath.clickTag(page, "recommended_product_container_Corwen Corner Sofa")
        StartPath.click(StartPath.next(page, seconds = 3), "Add to wishlist")
        StartPath.click(StartPath.next(page, seconds = 2), "Home")
        StartPath.next(page, seconds = 3)
        val skus = StubServer.store().wishLists.values.associate { list -> list["name"].asString to list.getAsJsonArray("items").map { it.asJsonObject["skuId"].asString } }
        assertEquals(mapOf("Birthday" to emptyList<String>(), "Home" to listOf("5003")), skus)
    }

    @Test
    fun theEnergyLabelOpensItsSheet() {
        val page = page("https://www.shop.example/viscar/white/p1016")
        StartPath.click(page, "Energy rating E, on a scale from A to G")
        assertShown(StartPath.next(page, seconds = 2), "Energy class E", "Energy information sheet Open", "Energy buying guide PDF")
    }

    @Test
    fun theMonthlyPaymentOpensThePaymentPlans() {
        val page = page("https://www.shop.example/viscar/white/p1016")
        StartPath.click(page, "Information Pay from £58.25 a month over 12 months\nMore ways to pay are available Finance options")
        assertShown(StartPath.next(page, seconds = 2), "Pay monthly", "£58.25 a month for 12 months", "£34.89 a month for 24 months",
            "Be 18 or over and live in the UK")
    }

    @Test
    fun tradeInFindsTheTypedDevice() {
        val page = page("https://www.shop.example/viscar/white/p1016")
        StartPath.click(page, "Get started")
        StartPath.type(StartPath.next(page, seconds = 2), "Phone")
        assertShown(StartPath.next(page, seconds = 2), "Phone X 128GB", "Phone X 256GB")
        StartPath.click(page, "Phone X 128GB")
        StartPath.click(StartPath.next(page, seconds = 2), "Sell now")
        repeat(3) { StartPath.click(StartPath.next(page, seconds = 1), "Yes") }
        // the summary's back reopens the last question; its answer changed to No is sent by Confirm (the stand-in takes 30% off)
        StartPath.click(StartPath.next(page, seconds = 1), "Back")
        StartPath.click(StartPath.next(page, seconds = 1), "No")
        StartPath.click(StartPath.next(page, seconds = 1), "Confirm")
        StartPath.click(StartPath.next(page, seconds = 2), "Bank transfer Phone X 128GB £154.00 How it works")
        StartPath.click(StartPath.next(page, seconds = 1), "Continue")
        StartPath.click(StartPath.next(page, seconds = 2), "Add to basket")
        StartPath.next(page, seconds = 2)
        val quote = StubServer.store().tradeInQuotes.values.single()
        assertEquals(listOf("Phone X 128GB", "£154.00"), listOf(quote["deviceName"].asString, quote["paymentAmount"].asString))
    }

    /** Its "Email me" shows the address field; "Sign me up" sends the typed address for the product to the stand-in. */
    @Test
    fun aProductOutOfStockSignsUpForItsReturnByEmail() {
        val page = page("https://www.shop.example/sonique/green/p1018")
        assertTrue(StartPath.screen(page), "[button] Add to basket" !in StartPath.screen(page))
        StartPath.click(page, "Email me when it is back in stock")
        StartPath.click(StartPath.next(page, seconds = 2), "Email me")
        StartPath.next(page, seconds = 1)
        StartPath.type(page, "ruth@example.com")
        StartPath.click(page, "Sign me up")
        assertShown(StartPath.next(page, seconds = 2), "You're on the list")
        val signUp = StubServer.store().signUps.single()
        assertEquals(listOf("back-in-stock", "ruth@example.com", "1018"), listOf(signUp["kind"].asString,
            signUp.getAsJsonObject("recipient")["toAddress"].asString, signUp.getAsJsonObject("product")["productId"].asString))
    }

    /**
     * With the Marketing Cloud SDK up (as with its credentials), "Send me a notification" alone and "Sign me up" send
     * the SDK's device id for the product to the stand-in.
     */
    @Test
    fun aProductOutOfStockSignsUpForItsReturnByPush() {
        val page = page("https://www.shop.example/sonique/green/p1018")
        SFMCSdk.configure(page, SFMCSdkModuleConfig.Builder().build())
        var deviceId = ""
        SFMCSdk.requestSdk { deviceId = it.identity.deviceId }
        StartPath.click(page, "Email me when it is back in stock")
        StartPath.click(StartPath.next(page, seconds = 2), "Send me a notification")
        StartPath.click(StartPath.next(page, seconds = 1), "Sign me up")
        assertShown(StartPath.next(page, seconds = 2), "You're on the list")
        val signUp = StubServer.store().signUps.single()
        val recipient = signUp.getAsJsonObject("recipient")
        assertEquals(listOf("back-in-stock", "ANDROIDPUSH", deviceId), listOf(signUp["kind"].asString,
            recipient["type"].asString, recipient["toAddress"].asString))
    }
}

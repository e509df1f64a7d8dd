package com.renlelio.android.wishlist

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import app.mvp.ViewStateProvider
import com.renlelio.android.JLApplication
import com.renlelio.android.R
import com.renlelio.android.account.AccountViewModels
import com.renlelio.android.account.AccountViewModels.awaitMain
import com.renlelio.android.order.OrdersJobsTest
import com.renlelio.android.start.StartPath
import com.renlelio.android.wishlist.wish_lists.WishListView
import com.renlelio.android.wishlist.wish_lists.WishListsPresenter
import java.lang.reflect.Proxy
import java.time.Duration
import navigation.NavArgsHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quasaro.WishListImageMapper
import quasaro.WishListItemCountMapper
import quasaro.WishListSummaryFactory
import quasaro.WishListSummaryMapper
import stubserver.StubServer
import wishlistdata.WishListsRepository

/**
 * From the start a guest's Wish list tab shows the sign-in prompt (the lists sit behind sign-in, whose
 * stand-in signs no one in); with what a sign-in stores, the tab creates and deletes a list, and a product page's first save
 * makes a list with the product. Behind that gate the lists' presenter, as the app's component makes its parts, refuses
 * a sixth list and a blank name. (A list's details and sharing: [WishListDetailsTest].)
 */
@RunWith(RobolectricTestRunner::class)
class WishListsTest {

    @Test
    fun aGuestGetsTheSignInPromptOnTheWishListTab() {
        val home = StartPath.home()
        val screen = StartPath.tab(home, "Wish list")
        val shown = StartPath.screen(screen)
        assertTrue(shown, shown.contains("[button] Sign in"))
    }

    /** Signed in (what a sign-in stores, stored by the test): the tab's "create" asks a name, and the list is made on the stand-in and shown. */
    @Test
    fun signedInTheWishListTabCreatesAList() {
        AccountViewModels.signIn()
        val home = StartPath.tab(StartPath.home(), "Wish list")
        StartPath.click(home, "Create wishlist")
        StartPath.type(home, "Birthday", id = R.id.edit_text)
        StartPath.click(home, "Save")
        StartPath.next(home, seconds = 3)
        assertEquals(listOf("Birthday"), StubServer.store().wishLists.values.map { it["name"].asString })
        assertTrue(StartPath.screen(home), "Birthday" in StartPath.screen(home))
    }

    /** The screen's calls, by name, as the presenter makes them. */
    private val calls = mutableListOf<String>()

    /** A screen of type [T] that records each call the presenter makes on it. */
    private inline fun <reified T> screen(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls += method.name + (args?.filter { it !is Runnable }?.joinToString(",", "(", ")") ?: "")
        if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    } as T

    /** The app's own component, its environment set to the stand-in as the start path sets it. */
    private val component by lazy {
        val app = ApplicationProvider.getApplicationContext<JLApplication>()
        app.getSharedPreferences("network_pref", 0).edit()
            .putInt("api_selected", 3).putString("api_custom_url", StubServer.start()).commit()
        app.generatedComponent() as AppComponent
    }
    private val service by lazy { component.createWishListService() }

    private fun presenter(): WishListsPresenter {
        val context = component.applicationContext
        return WishListsPresenter(
            WishListsRepository(service), NavArgsHolder(Bundle()), component.accountManagerProvider.get(),
            AppComponent.provideShareService(component), ViewStateProvider(), component.basketCounterProvider.get(),
            component.appPreferencesProvider.get(), component.createHttpClientBuilder(),
            WishListSummaryFactory(
                WishListItemCountMapper(context),
                WishListSummaryMapper(component.wishListSettingsProvider.get(), context, WishListImageMapper())
            ),
            component.wishListSettingsProvider.get()
        ).also { it.attachView(screen<WishListView>()) }
    }

    /**
     * A list's delete from the signed-in start: a list's row opens its actions, "Delete" asks, "Remove" hides the list
     * under an undo snackbar; "Undo" keeps it on the stand-in, and a snackbar that goes without it deletes it there.
     */
    @Test
    fun signedInTheWishListTabDeletesAListUnlessUndone() {
        val home = birthdayDeleted()
        assertTrue(StartPath.screen(home), "Birthday (0)" !in StartPath.screen(home))
        StartPath.click(home, "Undo")
        OrdersJobsTest.shows(home, "Birthday (0)")
        assertEquals(1, StubServer.store().wishLists.size)

        delete(home)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        awaitMain { StubServer.store().wishLists.isEmpty() }
        assertTrue(StubServer.store().wishLists.isEmpty())
    }

    /** From the signed-in start, a "Birthday" list on the stand-in, deleted on the Wish list tab. */
    private fun birthdayDeleted(): Activity {
        AccountViewModels.signIn()
        val home = StartPath.home()
        AccountViewModels.root().createWishListService().createWishList("Birthday").blockingGet()
        StartPath.tab(home, "Wish list")
        OrdersJobsTest.shows(home, "Birthday (0)")
        delete(home)
        return home
    }

    /** The row's arrow (an icon, labelled by its content description) shows its actions; "Delete", then "Remove". */
    private fun delete(home: Activity) {
        StartPath.click(home, "Show list actions")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        StartPath.click(home, "Delete")
        StartPath.click(home, "Remove")
        OrdersJobsTest.shows(home, "List deleted")
    }

    /** A list deleted, then the tab left under its undo snackbar: the snackbar goes with the screen and the list is deleted there. */
    @Test
    fun leavingTheTabUnderTheUndoSnackbarEndsItAndDeletesTheList() {
        val home = birthdayDeleted()
        StartPath.tab(home, "Home")
        awaitMain { StubServer.store().wishLists.isEmpty() }
        assertTrue(StartPath.screen(home), "List deleted" !in StartPath.screen(home))
        assertTrue(StubServer.store().wishLists.isEmpty())
    }

    @Test
    fun aSixthListIsRefusedAndABlankNameSendsNothing() {
        val presenter = presenter()
        presenter.createNewWishList("   ")
        assertTrue(calls.none { it.startsWith("showLoading") })

        listOf("One", "Two", "Three", "Four", "Five").forEachIndexed { made, name ->
            presenter.createNewWishList(name)
            awaitMain { presenter.wishListRepository.wishLists.size == made + 1 }
        }
        calls.clear()
        presenter.onNewClicked()
        assertEquals(listOf("showWishListLimitDialog"), calls)
    }

    /** Leaving edit mode with no list renamed only refreshes the lists: no name-required error. */
    @Test
    fun leavingEditModeWithNothingRenamedShowsNoError() {
        val presenter = presenter()
        presenter.setMode(WishListView.Mode.Edit)
        calls.clear()
        presenter.setMode(WishListView.Mode.View)
        assertEquals(listOf("refreshList(false)"), calls)
    }

    /** From the signed-in start: a product page's "add to wish list" makes the first list on the stand-in with the product in it. */
    @Test
    @Config(qualifiers = "h2400dp")
    fun theProductPagesFirstSaveMakesAListWithTheProductInIt() {
        AccountViewModels.signIn()
        // the page's wish-list row comes last (a taller window shows it)
        val screen = StartPath.next(StartPath.home(Uri.parse("https://www.shop.example/oakleaf/navy/p1001")), seconds = 3)
        StartPath.click(screen, "Add to wishlist")
        StartPath.next(screen, seconds = 3)
        val list = StubServer.store().wishLists.values.single()
        assertEquals("My Wish List", list["name"].asString)
        assertEquals("5001", list.getAsJsonArray("items")[0].asJsonObject["skuId"].asString)
        assertTrue(StartPath.screen(screen), "Added to wishlist" in StartPath.screen(screen))
    }
}

package com.renlelio.android.basket

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.account2.NavigationViewModel
import com.renlelio.android.start.StartPath
import stubserver.StubServer

/** The basket's steps from the start, shared by its tests. */
object BasketSteps {
    /** Adds as the product page, the lists and the wish lists do: the app's add-to-basket event. */
    fun add(home: Activity, skuId: String, quantity: Int) {
        ViewModelProvider(home as ComponentActivity)[NavigationViewModel::class.java]
            .addToBasket(skuId, quantity, emptyList(), null, false) { }
        StartPath.next(home, seconds = 2)
    }

    /** The stand-in's one basket: sku -> quantity. */
    fun basket(): Map<String, Int> = StubServer.store().baskets.values.single()
}

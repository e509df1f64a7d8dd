/*
 * Adapts three-argument function calls to basket state and tab navigation. One handler copies an
 * expiry flag into a Compose state, and the other forwards a tab request to the home activity.
 */
package com.renlelio.android.basket.presentation.state

import android.net.Uri
import android.os.Bundle

import androidx.compose.runtime.MutableState

import com.renlelio.android.core.models.enums.BottomNavTabType
import com.renlelio.android.home.HomeActivity

import kotlin.jvm.functions.Function3 as BooleanStringStringCallback

// Stores whether the trade-in quote has expired.
class BasketEventHandler(val tradeInExpired: MutableState<Boolean>) :
    BooleanStringStringCallback<Boolean, Boolean, String, Unit> {
    override fun invoke(expired: Boolean, unusedFlag: Boolean, unusedText: String) {
        // Writing the MutableState value lets composables that read tradeInExpired recompose.
        tradeInExpired.value = expired
    }
}

class TabNavigationCallback(val homeActivity: HomeActivity) :
    BooleanStringStringCallback<BottomNavTabType, Uri?, Bundle?, Boolean> {
    override fun invoke(tabType: BottomNavTabType, uri: Uri?, bundle: Bundle?): Boolean {
        homeActivity.openTabWithUri(tabType, uri, bundle)
        // Reports the request as handled, whatever openTabWithUri did.
        return true
    }
}

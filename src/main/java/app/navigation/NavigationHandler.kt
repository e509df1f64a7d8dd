/*
 * Extends Navigator with a configure step that supplies the back dispatcher and a NavController
 * getter. It can also take a result callback getter and a bottom navigation callback that takes a
 * tab type, Uri and Bundle and returns Boolean.
 */
package app.navigation

import kotlin.Function3 as BooleanStringStringCallback
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedDispatcher
import androidx.navigation.NavController
import app.intent.ResultCallback
import com.renlelio.android.core.models.enums.BottomNavTabType
import navigation.Navigator

interface NavigationHandler : Navigator {
    fun configure(
        onBackPressedDispatcher: OnBackPressedDispatcher,
        getUpdatedNavController: () -> NavController,
        getResultCallback: (() -> ResultCallback?)? = null,
        bottomNavCallback: BooleanStringStringCallback<BottomNavTabType, Uri, Bundle, Boolean>? = null
    )
}

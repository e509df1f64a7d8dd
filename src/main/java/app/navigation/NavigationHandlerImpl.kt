/*
 * Carries out Navigator calls on the NavController that the configured getter returns at each
 * call, so a replaced controller is used. configure must run before anything else, since the
 * dispatcher and getter are lateinit. Uri navigation goes to navigateToUriOrTab with the bottom
 * navigation callback. Action results go to the result callback, and fragment results pass through
 * back stack entries.
 */
package app.navigation

import kotlin.Function3 as BooleanStringStringCallback
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.intent.ResultCallback
import app.util2.DetachObserverOnDestroy
import app.util2.ResultCallbackObserver
import app.util2.popBackStackWithResult
import com.renlelio.android.core.models.enums.BottomNavTabType
import javax.inject.Inject

class NavigationHandlerImpl @Inject constructor() : NavigationHandler {

    private lateinit var onBackPressedDispatcher: OnBackPressedDispatcher
    private lateinit var getUpdatedNavController: () -> NavController
    private var resultProvider: (() -> ResultCallback?)? = null
    private var bottomNavCallback: BooleanStringStringCallback<BottomNavTabType, Uri, Bundle, Boolean>? = null

    override fun configure(
        onBackPressedDispatcher: OnBackPressedDispatcher,
        getUpdatedNavController: () -> NavController,
        getResultCallback: (() -> ResultCallback?)?,
        bottomNavCallback: BooleanStringStringCallback<BottomNavTabType, Uri, Bundle, Boolean>?
    ) {
        this.onBackPressedDispatcher = onBackPressedDispatcher
        this.getUpdatedNavController = getUpdatedNavController
        this.resultProvider = getResultCallback
        this.bottomNavCallback = bottomNavCallback
    }

    override fun navigateToUri(
        uri: Uri,
        bundle: Bundle?,
        singleTop: Boolean,
        hasPopUpTo: Boolean,
        popUpTo: Int?,
        inclusive: Boolean
    ): Boolean {
        // A null bundle becomes an empty Bundle.
        return navigateToUriOrTab(
            navController = getUpdatedNavController(),
            bottomNavCallback = bottomNavCallback,
            uri = uri,
            bundle = bundle ?: Bundle(),
            singleTop = singleTop,
            hasPopUpTo = hasPopUpTo,
            popUpTo = popUpTo,
            inclusive = inclusive
        )
    }

    override fun navigateToDestination(
        destinationId: Int,
        args: Bundle?,
        popUpTo: Int?,
        singleTop: Boolean,
        hasPopUpTo: Boolean,
        inclusive: Boolean
    ) {
        // Both popUpTo and hasPopUpTo are needed; for example, hasPopUpTo true with popUpTo null
        // yields Pair(-1, false), which is passed to setPopUpTo as it stands.
        val (_popUpTo, _inclusive) =
            if (hasPopUpTo && popUpTo != null)
                Pair(popUpTo, inclusive)
            else
                Pair(-1, false)
        getUpdatedNavController().navigate(
            destinationId,
            args,
            NavOptions.Builder()
                .setLaunchSingleTop(singleTop)
                .setPopUpTo(_popUpTo, _inclusive)
                .build()
        )
    }

    override fun navigateToAction(
        returnCode: Int,
        args: Bundle?
    ) {
        // Does nothing when no result getter was configured or when it returns null.
        resultProvider?.invoke()?.onResult(returnCode, args)
    }

    override fun onBackPressed() {
        // The dispatcher gives this to its most recently added enabled callback, or to its
        // fallback if none is enabled.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun <T> setResult(value: T, key: String) {
        // Stores the value in the entry below the current one, which reads it after the pop; with
        // no previous entry the value is dropped.
        getUpdatedNavController().previousBackStackEntry?.savedStateHandle?.let {
            it[key] = value
        }
    }

    fun publishBackStackResult(backStackResultArgs: NavResultArgs) {
        getUpdatedNavController().popBackStackWithResult(backStackResultArgs)
    }

    fun <T> observeResult(
        source: Fragment,
        destinationId: Int,
        destinationArgs: Bundle,
        key: String,
        onResult: (T) -> Unit
    ) {
        // Throws when source has no NavController or when its controller has no current entry.
        val currentBackstackEntry = NavHostFragment.findNavController(source).currentBackStackEntry
            ?: throw IllegalStateException("No backstack entry for current fragment")

        val resultObserver = ResultCallbackObserver(
            currentBackstackEntry,
            key,
            @Suppress("UNCHECKED_CAST") (onResult as (Any) -> Unit)
        )

        // The result observer follows the entry's lifecycle, while a second observer holding both
        // is bound to the fragment's view lifecycle.
        currentBackstackEntry.lifecycle.addObserver(resultObserver)
        source.viewLifecycleOwner.lifecycle.addObserver(
            DetachObserverOnDestroy(currentBackstackEntry, resultObserver)
        )

        // Navigation starts only after both observers are in place.
        navigateToDestination(destinationId, destinationArgs)
    }
}

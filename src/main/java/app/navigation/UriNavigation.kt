package app.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import com.renlelio.android.core.models.enums.BottomNavTabType
import com.renlelio.android.core.models.enums.getBottomNavTabType

/**
 * Opens an in-app link: in the current graph when it holds the link, else in the tab the link's
 * tabType names, through bottomNavCallback. Returns whether the link was opened.
 */
fun navigateToUriOrTab(
    navController: NavController,
    bottomNavCallback: ((BottomNavTabType, Uri, Bundle) -> Boolean)?,
    uri: Uri,
    bundle: Bundle,
    singleTop: Boolean,
    hasPopUpTo: Boolean,
    popUpTo: Int?,
    inclusive: Boolean
): Boolean {
    val match = navController.graph.matchDeepLink(NavDeepLinkRequest.Builder.fromUri(uri).build())
    if (match == null) {
        val tabType = uri.getQueryParameter("tabType")?.let { type ->
            BottomNavTabType.entries.firstOrNull { it.value == type }?.let { type.getBottomNavTabType() }
        }
        // A home_redirection link names the tab and, in its "uri", the link to open there ("null": none);
        // the one callback there is (TabNavigationCallback) takes no link as null.
        val link = uri.getQueryParameter("uri")?.takeUnless { it.isBlank() || it == "null" }?.let(Uri::parse)
        @Suppress("UNCHECKED_CAST")
        val callback = bottomNavCallback as ((BottomNavTabType, Uri?, Bundle) -> Boolean)?
        return tabType != null && callback?.invoke(tabType, link, bundle) == true
    }
    val args = match.matchingArgs ?: Bundle()
    args.putAll(bundle)
    val options = NavOptions.Builder().setLaunchSingleTop(singleTop)
    if (hasPopUpTo && popUpTo != null) {
        options.setPopUpTo(popUpTo, inclusive)
    }
    navController.navigate(match.destination.id, args, options.build())
    return true
}

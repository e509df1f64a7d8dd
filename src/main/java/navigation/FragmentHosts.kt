/*
 * Returns the fragment's activity as a NavigationHost, or null when it is not one; requireActivity
 * throws when detached.
 */
package navigation

import androidx.fragment.app.Fragment

fun Fragment.findNavigationHost(): NavigationHost? {
    return requireActivity() as? NavigationHost
}

/*
 * Supplies the Context CommonMenuItemsProvider uses for app section strings.
 */
package app.account.menu

import android.content.Context

class AppSectionProvider(@JvmField val context: Context) {
}

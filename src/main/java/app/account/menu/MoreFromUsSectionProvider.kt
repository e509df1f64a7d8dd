/*
 * Supplies the Context CommonMenuItemsProvider uses for more-from-us strings.
 */
package app.account.menu

import android.content.Context

class MoreFromUsSectionProvider(@JvmField val context: Context) {

}

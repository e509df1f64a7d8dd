/*
 * Supplies the Context CommonMenuItemsProvider uses for price promise strings.
 */
package app.account.menu

import android.content.Context

class PricePromiseSectionProvider(@JvmField val context: Context) {
}

/*
 * Supplies the Context CommonMenuItemsProvider uses for help section strings.
 */
package app.account.menu

import android.content.Context

class HelpSectionProvider(
    @JvmField val context: Context,
) {


}

/*
 * Wraps a Context in a public field; AccountMenuBuilder holds one instance.
 */
package app.account.menu

import android.content.Context

class PartnerSectionProvider(
    @JvmField val context: Context,
) {
}

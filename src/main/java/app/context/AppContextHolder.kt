/*
 * Keeps the Android Context it is given in a private, read-only property.
 */
package app.context

import android.content.Context

class AppContextHolder(private val context: Context) {
}

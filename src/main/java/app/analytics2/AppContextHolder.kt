/*
 * Carries a Context, letting the tracker and referrer listener reach the same preferences.
 */
package app.analytics2

import android.content.Context

class AppContextHolder(val appContext: Context)

/*
 * Carries a screen name plus an optional timestamp, custom variables and an enabled flag.
 */
package app.events

import customvariables.CustomVariable

internal class ScreenViewData(
    val screenName: String,
    val timestamp: Long? = null,
    val customVars: Array<CustomVariable> = arrayOf(),
    val isEnabled: Boolean = false
)

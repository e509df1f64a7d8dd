/*
 * Walks down the ContextWrapper base contexts until it finds a ComponentActivity, and returns null
 * when the chain ends without one.
 */
package app.ui2

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

fun Context.findComponentActivity(): ComponentActivity? =
    (this as? ComponentActivity) ?: (this as? ContextWrapper)?.baseContext?.findComponentActivity()

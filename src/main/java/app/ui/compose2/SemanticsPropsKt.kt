/*
 * Defines a custom Compose semantics property holding a drawable resource id, readable from the
 * semantics tree.
 */
package app.ui.compose2

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val DrawableResIdKey = SemanticsPropertyKey<Int>(name = "DrawableResId")
var SemanticsPropertyReceiver.drawableResId: Int by DrawableResIdKey

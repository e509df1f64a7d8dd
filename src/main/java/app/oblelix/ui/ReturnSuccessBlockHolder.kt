/*
 * Holds one shared ComposableLambda that wraps the return success block for callers to embed.
 */
package app.oblelix.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ReturnSuccessBlockHolder {
  @JvmField
  val returnSuccessBlock: ComposableLambda = composableLambdaInstance(
    1591408424,
    false,
    ReturnSuccessBlockComposable
  )
}

package app.oblelix.ui

import androidx.compose.runtime.internal.ComposableLambdaImpl

internal object ReturnSuccessBlockHolder {
  @JvmField
  val returnSuccessBlock: ComposableLambdaImpl = ComposableLambdaImpl(
    1591408424,
    ReturnSuccessBlockComposable,
    false
  )
}

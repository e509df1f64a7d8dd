package com.renlelio.android.instore.presentation.check_stock

// arity 0 runs the reload callback; any other value runs the next-page listener.
class CheckStockCallbackInvoker(
  val arity: Int,
  val callback: () -> Unit,
) : () -> Unit {
  /**
   * Lets this object be passed wherever a no-argument callback is expected.
   */
  override fun invoke() {
    when (arity) {
      0 -> callback.invoke()
      else -> callback.invoke()
    }
  }
}

package app.address.ui

import com.renlelio.android.core.models.AddressModel

// Forwards either a selected address (variant 0) or a dragging flag to the callback.
class AddressSelectionCallback(val variant: Int, val callback : (Any?) -> Unit) : Function1<Any?, Unit> {
  override fun invoke(it: Any?) {
    when (variant) {
      0 -> {
        // Variant 0 expects an AddressModel. Any other type throws ClassCastException.
        val address = it as AddressModel
        callback.invoke(address)
      }
      else -> {
        // Every nonzero variant expects a Boolean.
        val dragging = it as Boolean
        callback.invoke(dragging)
      }
    }
  }
}

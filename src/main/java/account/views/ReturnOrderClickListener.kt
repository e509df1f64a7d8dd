/*
 * Forwards each click to onReturn with the stored order id and return URL, ignoring the view.
 */
package account.views

import android.view.View

class ReturnOrderClickListener(
  val onReturn: (String, String) -> Unit,
  val orderId: String,
  val returnUrl: String
) : View.OnClickListener {
  
  override fun onClick(v: View?) {
    onReturn(orderId, returnUrl)
  }
}

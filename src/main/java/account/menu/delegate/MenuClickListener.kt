/*
 * Routes a menu click by type: 0 and 1 pass a MenuItem or a CategoryModel to a callback, 2 copies
 * a string with ClipboardHelper, and any other value unwraps a DetailModel.
 */
package account.menu.delegate

import android.view.View
import category.CategoryModel
import app.clipboard.ClipboardHelper
import com.renlelio.android.account.menu.ui.MenuItem
import detail.DetailModel

class MenuClickListener(
    val type: Int,
    val target: Any,
    val data: Any
) : View.OnClickListener {
    /**
     * The clicked view is not used.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> (target as (MenuItem) -> Unit).invoke(data as MenuItem)
            1 -> (target as (CategoryModel) -> Unit).invoke(data as CategoryModel)
            2 -> (target as ClipboardHelper).copyToClipboard(data as String)
            // Passes only the detail held by the model, not the model itself
            else -> (target as (Any?) -> Unit).invoke((data as DetailModel).detail)
        }
    }

}

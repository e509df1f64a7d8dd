/*
 * Puts text on the system clipboard as a plain-text clip with an empty label. It then shows a
 * short toast confirming the copy.
 */
package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

class ClipboardHelper(val context: Context, val clipboard: ClipboardManager) {

    fun copyToClipboard(copyText: String) {
        val clipData = ClipData.newPlainText("", copyText)
        clipboard.setPrimaryClip(clipData)
        Toast.makeText(context, context.resources.getString(R.string.clipboard_set), Toast.LENGTH_SHORT).show()
    }

}

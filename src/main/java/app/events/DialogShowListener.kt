/*
 * On show, invokes the owner's p callback, and when p is null dismisses the dialog as soon as it
 * appears.
 */
package app.events

import android.app.Dialog
import android.content.DialogInterface
import com.solraren.android.sdk.m1_2

class DialogShowListener(
    val owner: m1_2,
    val dialog: Dialog,
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        owner.p?.invoke() ?: dialog.dismiss()
    }
}

/*
 * A callable that dismisses the owner's dialog, and does nothing when owner.dialog is null.
 */
package com.solraren.android.sdk

public class DismissDialogLambda(private val owner: StatusDialogManager) {
    public operator fun invoke() {
        owner.dialog?.dismiss()
    }
}

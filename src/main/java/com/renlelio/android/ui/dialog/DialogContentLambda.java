/*
 * Captures every argument of one ConfirmDialogKt.ConfirmDialog call so that it can be repeated
 * through invoke. invoke casts the first argument to the Composer and ignores the second. It then
 * sets bit 0 of the saved changed value, runs the result through updateChangedFlags and passes all
 * captured values back in the order they were captured. defaultFlags goes back unchanged.
 */
package com.renlelio.android.ui.dialog;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart callback: re-runs the dialog composable with the captured arguments.
public final class DialogContentLambda implements Function2 {
    /**
     * The ten content fields are handed back unchanged; only changed is transformed on each call.
     */
    public final String title;
    public final String message;
    public final String confirmLabel;
    public final Function0 onConfirm;
    public final String cancelLabel;
    public final String subtitle;
    public final Function0 onCancel;
    public final String footer;
    public final String footerLink;
    public final Function0 onFooterClick;
    public final int changed;
    public final int defaultFlags;

    /**
     * The parameter order mirrors ConfirmDialog's arguments; because several neighbours are
     * Strings or Function0, swapping two would compile and silently swap them in the dialog.
     */
    public DialogContentLambda(
            final String title,
            final String message,
            final String confirmLabel,
            final Function0 onConfirm,
            final String cancelLabel,
            final String subtitle, final Function0 onCancel,
            final String footer,
            final String footerLink,
            final Function0 onFooterClick,
            final int changed,
            final int defaultFlags
    ) {
        this.title = title;
        this.message = message;
        this.confirmLabel = confirmLabel;
        this.onConfirm = onConfirm;
        this.cancelLabel = cancelLabel;
        this.subtitle = subtitle;
        this.onCancel = onCancel;
        this.footer = footer;
        this.footerLink = footerLink;
        this.onFooterClick = onFooterClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // The Integer argument is unboxed and discarded; the flags come from the captured changed
        // field instead.
        final Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        // ORing 1 sets the lowest bit before conversion. For example, changed = 4 becomes 5, while
        // 5 stays 5.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The composer and the two flag values follow the ten content arguments. Unlike changed,
        // defaultFlags is passed through unmodified.
        ConfirmDialogKt.ConfirmDialog(
                this.title,
                this.message,
                this.confirmLabel,
                this.onConfirm,
                this.cancelLabel,
                this.subtitle,
                this.onCancel,
                this.footer,
                this.footerLink,
                this.onFooterClick,
                composer,
                changedFlags,
                this.defaultFlags
        );
        // Unit.INSTANCE satisfies the Function2 return type, since the composable call has no
        // result.
        return Unit.INSTANCE;
    }
}

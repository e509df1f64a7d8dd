/*
 * Builds a dialog for typing a barcode and checks it when confirmed. When the dialog is built, a
 * lambda disables its positive action button, forces the keyboard open, and attaches a
 * BarcodeTextWatcher to the input. validateBarcode either marks the input as wrong or posts a
 * BarcodeScanEvent on the default EventBus and closes the dialog. hideKeyboard puts the soft-input
 * mode back and hides the keyboard.
 */
package com.renlelio.android.scan.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renlelio.android.ui.views.dialogs.BaseAlert;

import shared.app.modules.scan.Colors;
import shared.app.modules.scan.Ids;
import shared.app.modules.scan.Layouts;
import shared.app.modules.scan.Strings;
import shared.app.modules.scan.watchers.BarcodeTextWatcher;
import app.shop.client.ui.widget.dialog.StyledMaterialDialogBuilder;
import app.shop.client.ui.widget.dialog.ListActionEvent;

/**
 * Dialog for typing in a product barcode by hand.
 */
public class EnterBarcodeAlert extends BaseAlert {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = za();
        MaterialDialog.Builder builder = new StyledMaterialDialogBuilder(context, true);
        builder.d(Layouts.item_enter_barcode, true);
        builder.m = context.getString(Strings.find_product);
        builder.o = context.getString(Strings.cancel);

        // Disables the positive action at first, forces the soft keyboard to stay visible, and
        // gives the BarcodeTextWatcher the error text and bottom divider it updates as the user
        // types.
        builder.V = (di) -> {
            MaterialDialog dialog = (MaterialDialog) di;
            dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            EditText et = (EditText) dialog.findViewById(Ids.edit_text);
            TextView errorText = (TextView) dialog.findViewById(Ids.error_text);
            View divider_bottom = dialog.findViewById(Ids.divider_bottom);
            et.addTextChangedListener(new BarcodeTextWatcher(this, dialog, errorText, divider_bottom, context));
            et.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
        };

        // Hides the keyboard, using the same context the dialog was built with.
        builder.S = (di) -> hideKeyboard(context, di);

        builder.w = (dialog, which) -> dialog.dismiss();
        builder.v = (materialDialog, which) -> validateBarcode(context, materialDialog, which);
        builder.L = false;
        return builder.a();
    }

    /**
     * Changes the soft-input mode to resize and hides the keyboard. HIDE_IMPLICIT_ONLY has no
     * effect if the keyboard was shown explicitly.
     */
    public static void hideKeyboard(Context context, DialogInterface di) {
        MaterialDialog dialog = (MaterialDialog) di;
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        EditText et = (EditText) dialog.c.p.findViewById(Ids.edit_text);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Accepts only inputs whose length is 8, 12, 13 or 16 characters; the content itself is not
     * checked. For example, a 5-character entry shows the error text and tints the divider with
     * the error color, and the dialog stays open.
     */
    public void validateBarcode(Context context, MaterialDialog materialDialog, DialogAction which) {
        Dialog dialog = materialDialog;
        boolean isValid = false;
        EditText et = (EditText) dialog.findViewById(Ids.edit_text);
        int enteredLength = et.getText().toString().length();
        if (enteredLength == 8 || enteredLength == 12 ||
                enteredLength == 13 || enteredLength == 16) {
            isValid = true;
        }

        if (!isValid) {
            TextView errorText = (TextView) dialog.findViewById(Ids.error_text);
            View dividerbottom = dialog.findViewById(Ids.divider_bottom);
            errorText.setVisibility(View.VISIBLE);
            dividerbottom.setBackgroundTintList(ContextCompat.getColorStateList(context, Colors.base_error_color));
        } else {
            String barcode = et.getText().toString();
            // The event carries the entered text and action 0, is posted on the default EventBus,
            // and then the dialog is dismissed.
            BarcodeScanEvent scanEvent = new BarcodeScanEvent(C, barcode, 0);
            org.greenrobot.eventbus.EventBus.getDefault().post(scanEvent);
            dialog.dismiss();
        }
    }

    /**
     * An inner, non-static class: each event keeps a reference to the alert that created it.
     */
    public class BarcodeScanEvent extends ListActionEvent {
        public String barcode;

        public BarcodeScanEvent(String cookie, String code, int action) {
            super(cookie, action);
            barcode = code;
        }
    }
}

/*
 * Builds a dialog that asks for a new wish list name and broadcasts it. Ta assembles a
 * MaterialDialog from a styled builder and wires three lambdas. setupDialog fills in the custom
 * view's title, hint, input type, length limit and text watcher, then shows the keyboard.
 * hideKeyboardOnShow switches the window to resize mode and hides the keyboard. submitWishList
 * reads the trimmed text and posts a CreateWishListEvent on the default EventBus. The save button
 * begins disabled and is handed to WishListNameWatcher together with the field.
 */
package com.renlelio.android.wishlist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.renlelio.android.ui.views.dialogs.BaseAlert;

import app.shop.client.ui.widget.dialog.StyledMaterialDialogBuilder;
import app.shop.client.ui.widget.dialog.ListActionEvent;
import app.core.main.wishlist.Ids;
import app.core.main.wishlist.Integers;
import app.core.main.wishlist.Layouts;
import app.core.main.wishlist.Strings;
import app.core.main.wishlist.listeners.WishListNameWatcher;

public class CreateWLAlert extends BaseAlert {

    @Override
    public Dialog Ta(Bundle savedInstanceState) {
        final Context context = za();

        MaterialDialog.a builder = new StyledMaterialDialogBuilder(context, true);
        // The custom view is searched later for Ids.dialog_title and Ids.edit_text, so this layout
        // has to contain both ids.
        builder.d(Layouts.item_enter_barcode, false);
        builder.g(Strings.save);
        MaterialDialog.a dialogBuilder = builder.f(Strings.cancel);
        dialogBuilder.V = (d) -> setupDialog(context, d);
        dialogBuilder.S = (d) -> hideKeyboardOnShow(context, d);
        dialogBuilder.v = this::submitWishList;
        return dialogBuilder.a();
    }

    public static void hideKeyboardOnShow(Context context, DialogInterface dialog) {
        Window window = ((MaterialDialog) dialog).getWindow();
        // setSoftInputMode replaces the window's whole mode, so whenever this runs after
        // setupDialog on the same window it overrides the SOFT_INPUT_STATE_ALWAYS_VISIBLE set
        // there.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        MaterialDialog materialDialog = (MaterialDialog) dialog;
        EditText editText = (EditText) materialDialog.c.p.findViewById(Ids.edit_text);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_IMPLICIT_ONLY hides the keyboard only when it was not shown explicitly; setupDialog
        // requests it with SHOW_IMPLICIT, which this call can dismiss.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
    
    public void setupDialog(Context context, DialogInterface dialog) {
        Window window = ((MaterialDialog) dialog).getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        MaterialDialog materialDialog = (MaterialDialog) dialog;
        MDButton positiveButton = materialDialog.c(h.c.a.b.POSITIVE);
        // The save button stays off until the watcher registered below changes it, so an untouched
        // dialog starts with save unavailable.
        positiveButton.setEnabled(Boolean.FALSE);
        View view = materialDialog.c.p;

        // If the dialog has no custom view, the title, field and keyboard are left alone, but the
        // save button still stays disabled.
        if (view != null) {
            TextView title = (TextView) view.findViewById(Ids.dialog_title);
            title.setText(Strings.create_new_wish_list);

            EditText editText = (EditText) view.findViewById(Ids.edit_text);
            editText.setHint(G9(Strings.wish_list_name));
            editText.setInputType(524400);
            // The maximum name length comes from an integer resource, so typed or pasted text is
            // cut at that many characters.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(D9().getInteger(Integers.wish_list_name_max_length))});
            editText.addTextChangedListener(new WishListNameWatcher(this, positiveButton));
            editText.requestFocus();

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void submitWishList(MaterialDialog materialDialog, h.c.a.b dialogAction) {
        EditText editText = (EditText) materialDialog.findViewById(Ids.edit_text);
        // Surrounding whitespace is trimmed, so a name made only of spaces is posted as an empty
        // string.
        String newListName = editText.getText().toString().trim();

        org.greenrobot.eventbus.EventBus.getDefault().post(new CreateWishListEvent(C, newListName, 0));
    }

    public class CreateWishListEvent extends ListActionEvent {
        public String name;

        public CreateWishListEvent(String source, String name, int flags) {
            super(source, flags);
            this.name = name;
        }
    }
}

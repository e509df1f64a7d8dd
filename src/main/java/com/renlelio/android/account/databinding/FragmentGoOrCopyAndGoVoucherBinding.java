/*
 * Binds the six stored child views of the voucher option layout, whose root is a LinearLayout,
 * into final fields. inflate builds the view tree from R.layout.fragment_go_or_copy_and_go_voucher
 * and hands it to bind. bind fetches each child in sequence and throws on the first null, so it
 * never returns a half-built binding. Every lookup result here is stored; none is a presence-only
 * check.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class FragmentGoOrCopyAndGoVoucherBinding implements ViewBinding {
    @NonNull
    public final JLButton actionButton;
    @NonNull
    public final ComposeView copyAndGoComposeView;
    @NonNull
    public final ConstraintLayout copyAndGoOptionLayout;
    @NonNull
    public final ComposeView goComposeView;
    @NonNull
    public final ConstraintLayout goOptionLayout;
    @NonNull
    public final JLTextView voucherText;

    /**
     * The LinearLayout root returned by getRoot; it is the view bind was given, not a separate
     * child lookup.
     */
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * goComposeView and copyAndGoComposeView share a type, as do the two option layouts, so
     * argument position alone pairs each with its field.
     */
    public FragmentGoOrCopyAndGoVoucherBinding(@NonNull LinearLayout rootView, @NonNull JLButton actionButton,
            @NonNull ComposeView goComposeView, @NonNull ComposeView copyAndGoComposeView,
            @NonNull ConstraintLayout goOptionLayout, @NonNull ConstraintLayout copyAndGoOptionLayout,
            @NonNull JLTextView voucherText) {
      this.rootView = rootView;
        this.actionButton = actionButton;
        this.goComposeView = goComposeView;
        this.copyAndGoComposeView = copyAndGoComposeView;
        this.goOptionLayout = goOptionLayout;
        this.copyAndGoOptionLayout = copyAndGoOptionLayout;
        this.voucherText = voucherText;
    }

    @NonNull
    public static FragmentGoOrCopyAndGoVoucherBinding bind(@NonNull View view) {
        // i tracks the ID being looked up, so the exception names the first missing view. IDs rise
        // from R.id.fragment_go_or_copy_and_go_voucher_action_button to R.id.voucher_text in lookup order.
        int i = R.id.fragment_go_or_copy_and_go_voucher_action_button;
        JLButton actionButton = (JLButton) ViewBindings.findChildViewById(view, R.id.fragment_go_or_copy_and_go_voucher_action_button);
        if (actionButton != null) {
            i = R.id.go_compose_view;
            ComposeView goComposeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.go_compose_view);
            if (goComposeView != null) {
                i = R.id.copy_and_go_compose_view;
                ComposeView copyAndGoComposeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.copy_and_go_compose_view);
                if (copyAndGoComposeView != null) {
                    i = R.id.go_option_layout;
                    ConstraintLayout goOptionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.go_option_layout);
                    if (goOptionLayout != null) {
                        i = R.id.copy_and_go_option_layout;
                        ConstraintLayout copyAndGoOptionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                R.id.copy_and_go_option_layout);
                        if (copyAndGoOptionLayout != null) {
                            i = R.id.voucher_text;
                            JLTextView voucherText = (JLTextView) ViewBindings.findChildViewById(view, R.id.voucher_text);
                            if (voucherText != null) {
                                // The cast checks the root view type.
                                LinearLayout rootView = (LinearLayout) view;
                                return new FragmentGoOrCopyAndGoVoucherBinding(rootView, actionButton,
                                        goComposeView, copyAndGoComposeView, goOptionLayout,
                                        copyAndGoOptionLayout, voucherText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. The message uses getResourceName(i), so it shows the
        // resource name rather than the raw integer ID.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentGoOrCopyAndGoVoucherBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shortcut with no parent and no attachment, so the root gets no LayoutParams derived from
        // a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentGoOrCopyAndGoVoucherBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is fixed at false so that the returned view is the layout root, which bind
        // needs for its LinearLayout cast; with true the inflater would return the parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_go_or_copy_and_go_voucher, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true. The view is added before
            // bind runs, so if bind throws, the view stays attached.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

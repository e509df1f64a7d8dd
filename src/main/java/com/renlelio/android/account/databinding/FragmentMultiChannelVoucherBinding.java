/*
 * Binds one inflated layout to typed final fields so callers can reach its views without repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind checks a
 * fixed list of IDs in order and throws at the first one it cannot find; otherwise it builds the
 * instance through the constructor. Seven child views become public fields, and the root, a
 * LinearLayout, is returned by getRoot. Several IDs are only checked for presence and then
 * dropped, so the layout must still contain those views even though no field exposes them.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

/**
 * Every field is final and set once in the constructor, and bind never passes null for any of
 * them, so an instance from bind always has all seven views.
 */
public final class FragmentMultiChannelVoucherBinding implements ViewBinding {
    @NonNull
    public final JLButton button;

    @NonNull
    public final ComposeView composeFooter;

    @NonNull
    public final ComposeView composeHeader;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final JLTextView messageText;

    @NonNull
    public final JLTextView titleText;

    /**
     * Kept private and reached only through getRoot, whose LinearLayout return type narrows the
     * plain View that ViewBinding declares.
     */
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * Stores the given views as they are, with no checks. Only bind guarantees that each one is
     * non-null and was found under the same root, so a direct call skips that guarantee.
     */
    public FragmentMultiChannelVoucherBinding(@NonNull LinearLayout rootView, @NonNull JLButton button, @NonNull ComposeView composeFooter, @NonNull ComposeView composeHeader, @NonNull ImageView image, @NonNull ConstraintLayout layout, @NonNull JLTextView messageText, @NonNull JLTextView titleText) {
      this.rootView = rootView;
        this.button = button;
        this.composeFooter = composeFooter;
        this.composeHeader = composeHeader;
        this.image = image;
        this.layout = layout;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @NonNull
    public static FragmentMultiChannelVoucherBinding bind(@NonNull View view) {
        // i always holds the ID about to be looked up. When a lookup returns null and the nesting
        // falls through, the error below therefore names exactly that view. For example, if the
        // header compose view is absent, i was last set to copy_and_go_compose_view and the
        // message ends with that name.
        int i = R.id.fragment_go_or_copy_and_go_voucher_action_button;
        // The button field is filled from the action button ID. Field names and IDs differ
        // throughout this method, so match them by their position in the constructor call, not by
        // name.
        JLButton button = (JLButton) ViewBindings.findChildViewById(view, R.id.fragment_go_or_copy_and_go_voucher_action_button);
        if (button != null) {
            i = R.id.compose_footer;
            ComposeView composeFooter = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_footer);
            if (composeFooter != null) {
                i = R.id.fragment_multi_channel_voucher_linear_layout;
                // This LinearLayout is only tested for presence and is not kept. Removing it from
                // the layout makes bind throw even though no field refers to it.
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.fragment_multi_channel_voucher_linear_layout) != null) {
                    i = R.id.copy_and_go_compose_view;
                    ComposeView composeHeader = (ComposeView) ViewBindings.findChildViewById(view, R.id.copy_and_go_compose_view);
                    if (composeHeader != null) {
                        i = R.id.leading_icon;
                        ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.leading_icon);
                        if (image != null) {
                            i = R.id.fragment_multi_channel_voucher_layout;
                            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.fragment_multi_channel_voucher_layout);
                            if (layout != null) {
                                i = R.id.copy_and_go_option_layout;
                                // Like the LinearLayout above, this option layout and the three
                                // text views checked after it are required but discarded.
                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.copy_and_go_option_layout) != null) {
                                    i = R.id.fragment_multi_channel_voucher_jl_text_view;
                                    if ((JLTextView) ViewBindings.findChildViewById(view, R.id.fragment_multi_channel_voucher_jl_text_view) != null) {
                                        i = R.id.fragment_multi_channel_voucher_jl_text_view_2;
                                        if ((JLTextView) ViewBindings.findChildViewById(view, R.id.fragment_multi_channel_voucher_jl_text_view_2) != null) {
                                            i = R.id.fragment_multi_channel_voucher_jl_text_view_3;
                                            if ((JLTextView) ViewBindings.findChildViewById(view, R.id.fragment_multi_channel_voucher_jl_text_view_3) != null) {
                                                i = R.id.voucher_text;
                                                // voucher_text becomes messageText and the title ID
                                                // becomes titleText. These are the only two of the
                                                // five text views looked up that are exposed.
                                                JLTextView messageText = (JLTextView) ViewBindings.findChildViewById(view, R.id.voucher_text);
                                                if (messageText != null) {
                                                    i = R.id.fragment_multi_channel_voucher_title_text;
                                                    JLTextView titleText = (JLTextView) ViewBindings.findChildViewById(view, R.id.fragment_multi_channel_voucher_title_text);
                                                    if (titleText != null) {
                                                        // The root view must be a LinearLayout.
                                                        LinearLayout rootView = (LinearLayout) view;
                                                        // composeFooter and composeHeader share a type, so
                                                        // swapping them in this call would still compile and
                                                        // bind each field to the other view.
                                                        return new FragmentMultiChannelVoucherBinding(rootView, button, composeFooter, composeHeader, image, layout, messageText, titleText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID in i
        // into a name of the form package:id/entry, so a missing title gives a message ending in
        // id/fragment_multi_channel_voucher_title_text.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentMultiChannelVoucherBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentMultiChannelVoucherBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for it. attachToRoot is
        // false so that inflate returns the new root itself rather than the parent; attaching is
        // done by hand below.
        View inflate = layoutInflater.inflate(R.layout.fragment_multi_channel_voucher, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, since addView is called on
            // it directly. The view is added before bind runs, so if a view is missing the root is
            // already in the parent when the exception is thrown.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

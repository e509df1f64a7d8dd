/*
 * Binds the fragment_share_settings layout and exposes five of its children as fields: a
 * ComposeView, two JLSwitch views, a description JLTextView and a JLButton. bind looks children up
 * one at a time inside nested if/else blocks, so the first missing id ends the walk and is the
 * only one reported. Two more children, a Barrier and a title JLTextView, must exist but are not
 * stored. The root must be a LinearLayoutCompat. The inflate overloads inflate detached and hand
 * the root to bind, which is the one place the fields get filled.
 */
package com.renlelio.android.wishlist.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.views.JLSwitch;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;
import com.renlelio.android.wishlist.R;

public final class FragmentShareSettingsBinding implements ViewBinding {

    /**
     * Found under R.id.cv_pregnancy.
     */
    @NonNull
    public final ComposeView composeView;

    /**
     * Bound from R.id.first_switch.
     */
    @NonNull
    public final JLSwitch firstSwitch;

    /**
     * Bound from R.id.descriptionText.
     */
    @NonNull
    public final JLTextView descriptionText;

    /**
     * Bound from R.id.share_button.
     */
    @NonNull
    public final JLButton actionButton;

    /**
     * Bound from R.id.second_switch.
     */
    @NonNull
    public final JLSwitch secondSwitch;

    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * Stores the views as given and checks nothing. bind is the path that guarantees each view is
     * present and correctly typed.
     */
    public FragmentShareSettingsBinding(@NonNull View rootView, 
            @NonNull ComposeView composeView,
            @NonNull JLSwitch firstSwitch,
            @NonNull JLTextView descriptionText,
            @NonNull JLButton actionButton,
            @NonNull JLSwitch secondSwitch) {
      this.rootView = rootView;
        this.composeView = composeView;
        this.firstSwitch = firstSwitch;
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
        this.secondSwitch = secondSwitch;
    }

    @NonNull
    public static FragmentShareSettingsBinding bind(@NonNull View rootView) {
        // The lookups start with the compose view, and each else branch continues only when the
        // previous child was found.
        int id = R.id.cv_pregnancy;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);

        if (composeView == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        } else {
            // The Barrier under contentGuideline is looked up only to confirm that it exists; it
            // is not passed to the constructor.
            id = R.id.contentGuideline;
            Barrier guideline = (Barrier) ViewBindings.findChildViewById(rootView, id);

            if (guideline == null) {
                String id2Name = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
            } else {
                id = R.id.first_switch;
                JLSwitch switchView = (JLSwitch) ViewBindings.findChildViewById(rootView, id);

                if (switchView == null) {
                    String id2Name = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
                } else {
                    id = R.id.descriptionText;
                    JLTextView description = (JLTextView) ViewBindings.findChildViewById(rootView, id);

                    if (description == null) {
                        String id2Name = rootView.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
                    } else {
                        // share_settings_title must be present, even though the binding exposes no
                        // field for it.
                        id = R.id.share_settings_title;
                        JLTextView primary = (JLTextView) ViewBindings.findChildViewById(rootView, id);

                        if (primary == null) {
                            String id2Name = rootView.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
                        } else {
                            id = R.id.share_button;
                            JLButton button = (JLButton) ViewBindings.findChildViewById(rootView, id);

                            if (button == null) {
                                String id2Name = rootView.getResources().getResourceName(id);
                                throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
                            } else {
                                id = R.id.second_switch;
                                JLSwitch jlSwitch = (JLSwitch) ViewBindings.findChildViewById(rootView, id);

                                if (jlSwitch == null) {
                                    String id2Name = rootView.getResources().getResourceName(id);
                                    throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
                                } else {
                                    // Root type check: any root other than a LinearLayoutCompat
                                    // throws ClassCastException here, after all seven children
                                    // have been found.
                                    LinearLayoutCompat root = (LinearLayoutCompat) rootView;
                                    // The argument order maps first_switch to firstSwitch and
                                    // second_switch to secondSwitch. Because both are JLSwitch,
                                    // swapping them would compile and silently swap the two
                                    // switches.
                                    return new FragmentShareSettingsBinding(rootView, composeView, switchView, description, button, jlSwitch);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @NonNull

    public static FragmentShareSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast on null selects the three-argument overload. With attachToParent false, the
        // null parent is never dereferenced.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull

    public static FragmentShareSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A detached inflate returns the layout's own root, which bind requires to be the
        // LinearLayoutCompat. Attaching afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_share_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

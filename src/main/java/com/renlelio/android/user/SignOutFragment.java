/*
 * Shows a sign-out confirmation dialog with a styled title, message and two buttons, each of which
 * dismisses the dialog when clicked. onCreateView inflates the layout inside a performance trace.
 * onViewCreated styles the views and registers the fragment as the click listener for both
 * buttons.
 */
package com.renlelio.android.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.renlelio.android.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import app.main.core.util.ViewStyler;

@Instrumented
public class SignOutFragment extends DialogFragment implements View.OnClickListener, TraceFieldInterface {

    @Override
    public void _nr_setTrace(Trace trace) {
        // Not kept: tracing here starts without a parent trace
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Retry until the trace machine accepts the call
        while (true) {
            try {
                // The trace entered here is closed by exitMethod below, so any return between the
                // two would leave it open.
                TraceMachine.enterMethod(null, "SignOutFragment#onCreateView", null);
                break;
            } catch (NoSuchFieldError e) {
                continue;
            }
        }
        // Inflated without attaching; the dialog attaches the returned view.
        View rootView = inflater.inflate(R.layout.fragment_sign_out, container, false);
        // getDialog() is used directly, so this fragment must be shown as a dialog, not embedded.
        getDialog().getWindow().requestFeature(DialogFragment.STYLE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        TraceMachine.exitMethod();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Both buttons only dismiss the dialog here, and any other id is ignored.
        switch (v.getId()) {
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.signout_button:
                dismiss();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView signOut = view.findViewById(R.id.signout);
        ViewStyler.styleTextView(signOut);

        TextView signOutText = view.findViewById(R.id.signout_text);
        ViewStyler.styleTextView(signOutText);

        Button signOutButton = view.findViewById(R.id.signout_button);
        ViewStyler.styleButton(signOutButton);
        // Clicks are handled by the fragment itself and routed by view id in onClick.
        signOutButton.setOnClickListener(this);

        Button cancelButton = view.findViewById(R.id.cancel_button);
        ViewStyler.styleButton(cancelButton);
        cancelButton.setOnClickListener(this);
    }
}

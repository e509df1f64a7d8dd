/*
 * Shows a dialog offering one button per selectable environment plus a form for custom options,
 * and reports the choice to a host that implements OnDialogActionListener. onAttach picks up the
 * host as listener, and onCreate fetches the EnvironmentRepository from the application component.
 * onCreateView then builds the buttons from that repository, so onCreate must run first. An
 * environment button reports its Environment, while the custom options button reports a
 * CustomOptionsRequest only when all four fields are filled. Both click paths end by calling
 * Sa(false, false) whether or not anything was reported.
 */
package com.renlelio.android.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.model.Environment;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import app.common.core.data.environment.EnvironmentRepository;
import app.common.core.data.options.CustomOptionsRequest;
import app.common.core.di.component.AppComponent;
import app.common.core.styling.ViewStyler;

@Instrumented
public class JLAPIDialogFragment extends DialogFragment implements View.OnClickListener, TraceFieldInterface {

    public OnDialogActionListener listener;

    public EnvironmentRepository environmentRepository;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that doesn't implement the interface leaves listener null, so clicks only reach
        // Sa(false, false).
        if (context instanceof OnDialogActionListener) {
            listener = (OnDialogActionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // startTracing opens the trace here; each enterMethod in this class is paired with an
        // exitMethod before the method returns.
        TraceMachine.startTracing("JLAPIDialogFragment");
        TraceMachine.enterMethod(null, "JLAPIDialogFragment#onCreate", null);
        super.onCreate(savedInstanceState);
        environmentRepository = ((AppComponent) JLApplication.getComponent()).environmentRepositoryProvider.get();
        TraceMachine.exitMethod();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        TraceMachine.enterMethod(null, "JLAPIDialogFragment#onCreateView", null);

        View view = inflater.inflate(R.layout.api_dialog_layout, group);
        LinearLayout layout = view.findViewById(R.id.env_picker);
        for (Environment env : environmentRepository.getEnvironments()) {
            // Environments with id 3, and those whose isVisibility is false, get no button; 3 is
            // also the id sent with custom options in onClick.
            if (env.getId() != 3 && env.isVisibility()) {
                Button button = new Button(v9());
                String envName = env.getName();
                // The comparison is case-sensitive and runs before upper-casing, so "SYST2" is
                // shown as "INTEGRATION (SYST2)" while "syst2" would show as plain "SYST2".
                if (envName.equals("SYST2")) {
                    envName = "INTEGRATION (SYST2)";
                }
                button.setText(envName.toUpperCase());
                layout.addView(button);
                // Each button's listener copies the fragment's listener as it is at this moment,
                // so nulling the fragment's field later in ca doesn't reach buttons already built.
                button.setOnClickListener(new EnvironmentClickListener(listener, env));
            }
        }

        ViewStyler.styleTextView((TextView) view.findViewById(R.id.api_dialog_title));
        ViewStyler.styleTextView((TextView) view.findViewById(R.id.api_dialog_body));

        final Button customOptionsButton = view.findViewById(R.id.api_dialog_button_custom_options);
        ViewStyler.styleButton(customOptionsButton);
        customOptionsButton.setOnClickListener(this);

        // Window.requestFeature takes effect only before content is added to the window, and the
        // platform throws if it is called later.
        j0.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        TraceMachine.exitMethod();
        return view;
    }

    @Override
    public void ca() {
        // Cleared before super so that onClick stops reporting once this has run.
        listener = null;
        super.ca();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The fields are looked up at click time and every value is trimmed; for example, a
            // field holding only spaces becomes "" and blocks the callback.
            final EditText customOptionsBase = (EditText) K.findViewById(R.id.api_dialog_edit_custom_options_base_edit);
            final EditText productDataBase = (EditText) K.findViewById(R.id.api_dialog_edit_custom_options_base_product_edit);
            final EditText checkoutDataBase = (EditText) K.findViewById(R.id.api_dialog_edit_custom_options_base_checkout_edit);
            final EditText configFileName = (EditText) K.findViewById(R.id.api_dialog_edit_custom_options_config_file_name_edit);
            String base1 = customOptionsBase.getText().toString().trim();
            String base2 = productDataBase.getText().toString().trim();
            String base3 = checkoutDataBase.getText().toString().trim();
            String base4 = configFileName.getText().toString().trim();
            // All four values must be non-empty; if any is blank nothing is sent, yet Sa(false,
            // false) below still runs.
            if (base1.length() > 0 && base2.length() > 0 && base3.length() > 0 && base4.length() > 0) {
                listener.onCustomOptionsSelected(
                        new CustomOptionsRequest(3, base1, base2, base3, base4));
            }
        }
        Sa(false, false);
    }

    @Override
    public void oa() {
        super.oa();
    }

    @Override
    public void pa() {
        super.pa();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        // Traces in this fragment are always started without a parent.
    }

    public interface OnDialogActionListener {
        void onEnvironmentSelected(Environment environment);

        void onCustomOptionsSelected(CustomOptionsRequest customOptionsRequest);
    }

    /**
     * Not static, so it can call the enclosing fragment's Sa; it keeps its own listener reference
     * taken at construction.
     */
    public class EnvironmentClickListener implements View.OnClickListener {

        public Environment environment;

        public OnDialogActionListener listener;

        public EnvironmentClickListener(OnDialogActionListener listener, Environment environment) {
            this.listener = listener;
            this.environment = environment;
        }

        @Override
        public void onClick(View view) {
            // A null listener skips the report, but Sa(false, false) still runs.
            if (listener != null) {
                listener.onEnvironmentSelected(environment);
            }
            Sa(false, false);
        }
    }
}

/*
 * Base dialog fragment that is cancelable by default and wraps onCreate in New Relic tracing
 * calls. show refuses to add a second dialog while one with the same tag is already added.
 * onDestroyView clears the dismiss message when the instance is retained, before the view is torn
 * down. The empty onResume and onPause overrides and the trace setter exist for the
 * instrumentation interfaces and otherwise only defer to the superclass.
 */
package com.renlelio.android.ui.views.dialogs

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine

@Instrumented
open class BaseAlert : DialogFragment(), TraceFieldInterface {

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("BaseAlert")
        try {
            // A NoSuchFieldError from enterMethod is swallowed so that creation continues.
            TraceMachine.enterMethod(null, "BaseAlert#onCreate", null)
        } catch (e: NoSuchFieldError) {
        }

        super.onCreate(savedInstanceState)
        isCancelable = true

        TraceMachine.exitMethod()
    }

    /**
     * Shows the dialog only if no fragment with the same tag is already added;
     * an IllegalStateException thrown while showing is ignored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val existingFragment = manager.findFragmentByTag(tag)
        // A fragment found under the tag but not yet added still lets the dialog be shown.
        if (existingFragment == null || !existingFragment.isAdded) {
            try {
                super.show(manager, tag)
            } catch (e: IllegalStateException) {
            }

        }
    }

    override fun onDestroyView() {
        val dialog = dialog
        // With a retained instance, clearing the dismiss message keeps it from being sent while
        // the view is torn down.
        if (dialog != null && retainInstance)
            dialog.setDismissMessage(null)
        super.onDestroyView()
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onPause() {
        super.onPause()
    }

    override fun _nr_setTrace(trace: Trace?) {
    }
}

/*
 * Shows a static idle layout whose view inflation is wrapped in a trace method that the
 * @Instrumented agent records, while the start and stop hooks just defer to the base Fragment.
 */
package com.renlelio.android.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renlelio.android.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine

@Instrumented
class IdleFragment : Fragment(), TraceFieldInterface {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        TraceMachine.enterMethod(null, "IdleFragment#onCreateView", null)
        // attachToRoot is false because the Fragment framework adds the returned view to container
        // itself.
        val view = inflater.inflate(R.layout.fragment_idle, container, false)
        TraceMachine.exitMethod()
        return view
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun _nr_setTrace(trace: Trace?) {
        // onCreateView enters its trace without a parent, so the given trace is not kept.
    }
}

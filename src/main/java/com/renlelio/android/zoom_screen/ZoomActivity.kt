/*
 * Shows a full-screen zoom view of a list of images. Callers build the launch intent with
 * createIntent, which stores the image models and a start position as extras. onCreate reads them
 * back and hands them to a ZoomFragment as arguments. The fragment is added only on first
 * creation, so after recreation the fragment manager's restored copy is kept and no second one is
 * stacked on top. onCreate and the start and stop callbacks also report to the New Relic trace
 * machine and application state monitor.
 */
package com.renlelio.android.zoom_screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import com.renlelio.android.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.renlelio.android.core.models.zoom.ImageUiModel
import com.renlelio.android.zoom_screen.fragment.ZoomFragment

@Instrumented
class ZoomActivity: ZoomActivityBase(), TraceFieldInterface {
    companion object {
        /**
         * Both extra keys are prefixed with the class's simple name, so they read as
         * ZoomActivity.LIST_URL and ZoomActivity.LIST_POSITION.
         */
        val listUrlExtra = "${ZoomActivity::class.java.simpleName}.LIST_URL"
        val listPositionExtra = "${ZoomActivity::class.java.simpleName}.LIST_POSITION"
        fun createIntent(context: Context, listUrl: ArrayList<ImageUiModel>, listUrlPosition: Int): Intent {
            return Intent(context, ZoomActivity::class.java).apply {
                putParcelableArrayListExtra(listUrlExtra, listUrl)
                putExtra(listPositionExtra, listUrlPosition)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("ZoomActivity")
        // Loops until enterMethod returns without throwing NoSuchFieldError; any other exception
        // propagates out of onCreate.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "ZoomActivity#onCreate", null);
                break
            } catch (e: NoSuchFieldError) {
                // entering the trace is retried
            }
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zoom)
        // A missing list extra becomes an empty list, and a missing position defaults to 0.
        val listUrl = intent.getParcelableArrayListExtra<ImageUiModel>(listUrlExtra) ?: arrayListOf()

        val listUrlPosition = intent.getIntExtra(listPositionExtra, 0)
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.pdp_zoom_activity_fragment_container, ZoomFragment().apply {
                    arguments = Bundle().apply {
                        // The fragment receives the list as a parcelable array rather than as an
                        // ArrayList.
                        putParcelableArray(ZoomFragment.listUrlArgument, listUrl.toTypedArray())
                        putInt(ZoomFragment.listPositionArgument, listUrlPosition)
                    }
                }, ZoomFragment.TAG)
            }
        }

        findViewById<View>(R.id.btnClose).setOnClickListener {
            finish()
        }
        TraceMachine.exitMethod()
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    override fun _nr_setTrace(trace: Trace?) {
    }
}

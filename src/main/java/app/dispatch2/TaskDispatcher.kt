/*
 * Runnable that performs one of several unrelated actions, picked by actionId, each casting target
 * to the type it requires; a mismatched pair throws ClassCastException when run.
 */
package app.dispatch2

import clicks.ClickListener
import com.appsflyer.internal.AFb1tSDK
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Constants
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric
import com.renlelio.android.account_mvvm.presentation.rewardDetails.RewardDetailsViewModel

class TaskDispatcher(
    val target: Any,
    val actionId: Int
) : Runnable {
    override fun run() {
        // Ids 1 to 4 have their own branches; every other value, including 0 and negatives, treats
        // target as a RewardDetailsViewModel and refreshes it.
        when (actionId) {
            2 -> (target as ClickListener).update(true)
            1 -> AFb1tSDK.a(target as AFb1tSDK)
            3 -> {
                // Builds an app-start TraceMetric that always has an onCreate child and has
                // onStart and onResume children only when trace.n is non-null, then hands it to
                // trace.e with FOREGROUND_BACKGROUND state.
                val trace = target as AppStartTrace
                val builder = TraceMetric.z()
                builder.r(Constants.TraceNames.APP_START_TRACE_NAME.toString())
                builder.p(trace.a().d)
                builder.q(trace.a().b(trace.o))

                val subtasks = mutableListOf<TraceMetric>()
                val onCreateBuilder = TraceMetric.z()
                onCreateBuilder.r(Constants.TraceNames.ON_CREATE_TRACE_NAME.toString())
                onCreateBuilder.p(trace.a().d)
                onCreateBuilder.q(trace.a().b(trace.m))
                subtasks.add(onCreateBuilder.build())

                // Without trace.n the onStart and onResume metrics are skipped entirely, leaving
                // onCreate as the only child.
                if (trace.n != null) {
                    val onStartBuilder = TraceMetric.z()
                    onStartBuilder.r(Constants.TraceNames.ON_START_TRACE_NAME.toString())
                    onStartBuilder.p(trace.m.d)
                    onStartBuilder.q(trace.m.b(trace.n))
                    subtasks.add(onStartBuilder.build())

                    val onResumeBuilder = TraceMetric.z()
                    onResumeBuilder.r(Constants.TraceNames.ON_RESUME_TRACE_NAME.toString())
                    onResumeBuilder.p(trace.n.d)
                    onResumeBuilder.q(trace.n.b(trace.o))
                    subtasks.add(onResumeBuilder.build())
                }

                builder.i(subtasks)
                builder.j(trace.u.a())
                trace.e.c(builder.build(), ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            4 -> {
                // Id 4 runs target as a zero-argument function and discards its result.
                val launchBlock = target as Function0<*>
                launchBlock.invoke()
            }
            else -> {
                val viewModel = target as RewardDetailsViewModel
                viewModel.refresh()
            }
        }
    }
}

/*
 * Hosts a single fragment slot and swaps its content when one of four buttons is tapped:
 * horizontal placement, lipstick, mask or vertical placement. Each tap stores a fresh fragment in
 * selectedFragment and calls showSelectedFragment, which replaces the container's content. The
 * first placement fragment is shown only on first creation; after recreation the fragment manager
 * restores the previous one. Creation, start and stop are reported to the trace machine and state
 * monitor.
 */
package com.renlelio.ar

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.renlelio.android.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.TraceMachine
import databinding.PlacementBinding
import placement.PlacementFragment

@Instrumented
class PlacementActivity: AppCompatActivity(), TraceFieldInterface {
    lateinit var binding: PlacementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("PlacementActivity")
        while (true) {
            try {
                TraceMachine.enterMethod(null, "PlacementActivity#onCreate", null);
                break
            } catch (e: NoSuchFieldError) {
                // entering the trace is retried
            }
        }
        super.onCreate(savedInstanceState)
        binding = PlacementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if(savedInstanceState == null) {
            selectedFragment = PlacementFragment()
            showSelectedFragment()
        }

        binding.buttonHorizontalPlacement.setOnClickListener {
            selectedFragment = PlacementFragment()
            showSelectedFragment()
        }
        binding.buttonLipstick.setOnClickListener {
            selectedFragment = LipstickFragment()
            showSelectedFragment()
        }
        binding.buttonMask.setOnClickListener {
            selectedFragment = MaskFragment()
            showSelectedFragment()
        }
        binding.buttonVerticalPlacement.setOnClickListener {
            // The vertical button uses the fragment built by the placementShoe factory instead of
            // the plain constructor.
            selectedFragment = PlacementFragment.placementShoe()
            showSelectedFragment()
        }
        TraceMachine.exitMethod()
    }

    /**
     * Back presses do nothing, so the back button does not leave this screen.
     */
    override fun onBackPressed() {}

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    private fun showSelectedFragment() {
        // Pending transactions are flushed first, so the new replace is applied after any earlier
        // switch that is still queued.
        supportFragmentManager.executePendingTransactions()

        supportFragmentManager.commit {
            replace(R.id.containerFragment, selectedFragment)
        }
    }

    /**
     * Assigned right before every showSelectedFragment call, so it is never read uninitialized.
     */
    private lateinit var selectedFragment: Fragment
    companion object {
        const val defaultFlag = 0
    }
}

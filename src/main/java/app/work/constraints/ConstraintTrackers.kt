/*
 * Creates the four trackers that report battery charging, battery-not-low, network and
 * storage-not-low state, each from the application context and the same task executor. All are
 * built eagerly in the constructor and exposed as read-only fields.
 */
package app.work.constraints

import android.content.Context

import androidx.work.impl.constraints.NetworkState

import taskexecutor.TaskExecutor

// трекеры состояний, от которых зависят констрейнты
class ConstraintTrackers(
        context: Context,
        taskExecutor: TaskExecutor
) {

    val batteryChargingTracker: ConstraintController<Boolean>
    val batteryNotLowTracker: BatteryNotLowTracker
    val networkStateTracker: ConstraintController<NetworkState>
    val storageNotLowTracker: ConstraintController<Boolean>

    init {
        // The application context is used so the trackers do not keep the passed context, such as
        // an Activity, alive.
        val applicationContext = context.applicationContext
        batteryChargingTracker = BatteryChargingTracker(applicationContext, taskExecutor)
        batteryNotLowTracker = BatteryNotLowTracker(applicationContext, taskExecutor)
        networkStateTracker = NetworkStateTracker(applicationContext, taskExecutor)
        storageNotLowTracker = StorageNotLowTracker(applicationContext, taskExecutor)
    }

}

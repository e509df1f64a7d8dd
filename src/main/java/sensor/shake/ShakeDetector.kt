package sensor.shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.abs

class ShakeDetector(context: Context, private val onShakeDetected : () -> Unit) : SensorEventListener {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * The first event compares against these zeros, so its diffs are the raw readings.
     */
    private var lastX: Float = 0.toFloat()
    private var lastY: Float = 0.toFloat()
    private var lastZ: Float = 0.toFloat()

    /**
     * Shake detected if the change in x > the change in y and the change in z = 0
     */
    override fun onSensorChanged(event: SensorEvent) {
        val values = event.values
        val x = values[0]
        val y = values[1]
        val z = values[2]

        // If the change in x, y or z is < 10 || > 19 .. then discard
        var diffX = abs(lastX - x)
        var diffY = abs(lastY - y)
        var diffZ = abs(lastZ - z)

        if (isOutOfGravityRange(diffX)) {
            diffX = 0.0.toFloat()
        }

        if (isOutOfGravityRange(diffY)) {
            diffY = 0.0.toFloat()
        }

        if (isOutOfGravityRange(diffZ)) {
            diffZ = 0.0.toFloat()
        }

        // Updated on every event, even when diffs were zeroed, so each diff is against the
        // previous sample only.
        lastX = x
        lastY = y
        lastZ = z

        // E.g. x changes by 12, y by 3 and z by 5: y and z become 0, 12 > 0, so it fires. Any
        // in-range z change blocks it.
        if (diffX > diffY && diffZ == 0.toFloat()) {
            onShakeDetected.invoke()
        }
    }

    /**
     * Starts listening to the accelerometer; a device without one detects nothing.
     */
    fun detect() {
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { accelerometer ->
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
        }
    }

    fun unregister() {
        sensorManager.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        //unused
    }

    companion object {

        /**
         * Bounds are inclusive: 10.00665 and 19.4133 themselves are kept.
         */
        fun isOutOfGravityRange(difference: Float) = difference < 10.00665.toFloat() || difference > 19.4133.toFloat()
    }
}

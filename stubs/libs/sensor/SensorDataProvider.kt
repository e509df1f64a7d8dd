/*
 * Stand-in for the bot-manager SDK's static sensor call, which fills the X-acf-sensor-data header of
 * basket calls. No device signals are collected, so the header goes out empty.
 */
package sensor

object SensorDataProvider {
    fun getSensorData(): String = ""
}

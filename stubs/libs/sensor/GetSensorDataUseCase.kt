/*
 * Stand-in for the bot-manager sensor that fills the X-acf-sensor-data header of basket calls. The bot-manager
 * SDK is not rebuilt: no device signals are collected, so the header goes out empty.
 */
package sensor

class GetSensorDataUseCase {
    operator fun invoke(): String = ""
}

package app.logging

import java.util.logging.Level
import java.util.logging.Logger

/**
 * Facade for writing log messages.
 */
object LogFacade {

    /**
     * Log writer instance.
     */
    @JvmField
    val logWriter: LogWriter = LogWriter()

    /**
     * Log writer class.
     */
    class LogWriter {
        companion object {
            /**
             * Writes the log message. Level 4 is logged as INFO, any other level as WARNING.
             *
             * @param tag The tag to be used.
             * @param level The message level.
             * @param message The message to be logged.
             */
            @JvmStatic
            fun log(tag: String, level: Int, message: String?) {
                // Returns the shared logger for this name, creating it on first use.
                val logger: Logger = Logger.getLogger(tag)
                // Only level 4 maps to INFO; any other value, including 0 or negative ones, is
                // logged as WARNING.
                when (level) {
                    4 -> {
                        logger.log(Level.INFO, message)
                    }
                    else -> {
                        logger.log(Level.WARNING, message)
                    }
                }
            }
        }
    }
}

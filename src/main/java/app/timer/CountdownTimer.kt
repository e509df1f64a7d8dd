package app.timer

import android.os.CountDownTimer

/**
 * Counts down to an end time (epoch milliseconds), reporting the seconds left every second, the
 * minutes left whenever they change, and the end. Starting again replaces a running countdown.
 */
class CountdownTimer {
    private var timer: CountDownTimer? = null

    fun start(
        sessionEndTimeInSec: Long,
        onMinChanged: (Long) -> Unit,
        onSecChanged: (Long) -> Unit,
        onTimeEnded: () -> Unit,
    ) {
        stop()
        var lastMinutes = -1L
        timer = object : CountDownTimer(sessionEndTimeInSec - System.currentTimeMillis(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val minutes = millisUntilFinished / 60_000
                if (minutes != lastMinutes) {
                    lastMinutes = minutes
                    onMinChanged(minutes)
                }
                onSecChanged(millisUntilFinished / 1000)
            }

            override fun onFinish() = onTimeEnded()
        }.start()
    }

    fun stop() {
        timer?.cancel()
        timer = null
    }
}

package runnables

import android.widget.TextView
import com.renlelio.android.ui.R
import com.renlelio.android.ui.views.ar.expandHelpButton.ExpandHelpButton

/**
 * Shows the help button's next message, wrapping to the first after the last, and comes back
 * 5000 ms later; the button removes it from its handler when the message is closed.
 */
class HelpCycleRunnable(
    private val helpButton: ExpandHelpButton,
    private val messages: List<String>
) : Runnable {

    private var index = 0

    override fun run() {
        if (messages.isEmpty()) return
        index = (index + 1) % messages.size
        helpButton.findViewById<TextView>(R.id.help_text).text = messages[index]
        helpButton.handler?.postDelayed(this, 5000)
    }
}

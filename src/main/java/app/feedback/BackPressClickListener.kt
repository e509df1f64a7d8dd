/*
 * A dialog click listener that sends every click, whatever the button, to the feedback fragment's
 * back-press handling.
 */
package app.feedback

import android.content.DialogInterface
import com.renlelio.android.feedback.presentation.FeedbackFragment

class BackPressClickListener(private val fragment: FeedbackFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.onBackPressed()
    }
}

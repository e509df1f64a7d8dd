package com.renlelio.android.core.base.dialogs

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Base of the older version's dialogs that keep their instance, and so what the user picked, when
 * the activity is re-created: the dialog stays shown instead of being dismissed with its view.
 */
abstract class BaseRetainedDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    override fun onDestroyView() {
        dialog?.setDismissMessage(null)
        super.onDestroyView()
    }
}

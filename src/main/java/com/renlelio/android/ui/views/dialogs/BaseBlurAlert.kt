/*
 * Abstract base for blurred-background dialogs built on SupportBlurDialogFragment. It fixes the
 * blur settings: downscale 2, radius 15, RenderScript on, no dimming and a blurred action bar. On
 * cancel it posts a DismissEvent with type 2 on the default EventBus. Unlike BaseAlert, show is
 * skipped whenever any fragment with the tag exists, whether added or not.
 */
package com.renlelio.android.ui.views.dialogs

import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import app.shop.client.ui.widget.dialog.ListActionEvent
import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment
import org.greenrobot.eventbus.EventBus

abstract class BaseBlurAlert : SupportBlurDialogFragment() {

    override fun show(manager: FragmentManager, tag: String?) {
        val existingFragment = manager.findFragmentByTag(tag)
        if (existingFragment == null) {
            try {
                super.show(manager, tag)
            } catch (e: IllegalStateException) {
            }

        }
    }

    override fun getDownScaleFactor(): Float {
        return 2.0f
    }

    override fun getBlurRadius(): Int {
        return 15
    }

    override fun isDimmingEnable(): Boolean {
        return false
    }

    override fun isRenderscriptEnable(): Boolean {
        return true
    }

    override fun isActionBarBlurred(): Boolean {
        return true
    }

    class DismissEvent(tag: String, type: Int) : ListActionEvent(tag, type)

    override fun onCancel(dialog: DialogInterface) {
        /**
         * The tag must be non-null here, or the !! throws a NullPointerException.
         */
        EventBus.getDefault().post(DismissEvent(tag!!, 2))
    }
}

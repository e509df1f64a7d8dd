package com.renlelio.android.notifyWhenAvailable.presentation

import android.content.Context
import android.widget.CompoundButton
import androidx.compose.runtime.MutableState
import com.renlelio.android.ui.views.JLSwitch

internal class SwitchViewFactory(
    private val context: Context,
    private val label: String,
    private val isChecked: MutableState<Boolean>,
    private val onCheckedChangeListener: CompoundButton.OnCheckedChangeListener,
) : Function1<Context, JLSwitch> {
    override fun invoke(it: Context): JLSwitch {
        // Built with the captured context, not the Context passed in.
        // The two-argument constructor sets up the views and reads the attributes.
        return JLSwitch(context, null).apply {
            setText(label)
            setWithDivider(false)
            // The checked state is copied once at creation. Later changes to isChecked are not
            // pushed into this view.
            setChecked(this@SwitchViewFactory.isChecked.value)
            // The listener is attached after the initial checked state is set, so that assignment
            // does not fire it.
            setOnCheckedChangeListener(onCheckedChangeListener)
        }
    }
}

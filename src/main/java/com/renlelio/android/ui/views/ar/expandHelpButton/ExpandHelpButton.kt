/*
 * Shows a help button that opens a message bubble, and it steps through a fixed list of help
 * messages over time. startHelpCycle shows the first message and posts a HelpCycleRunnable with
 * the list after five seconds. dismissHelp and a click while open both fade the bubble out and
 * cancel the pending callbacks on the view's handler. isShowingMessage is the shared state that
 * tells open from closed. Only a click that closes the bubble calls onExpandHelpButton, while
 * toggle and dismissHelp never do.
 */
package com.renlelio.android.ui.views.ar.expandHelpButton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.compose2.hide
import app.ui.compose2.show

import by.kirich1409.viewbindingdelegate.viewBinding

import com.renlelio.android.ui.R
import com.renlelio.android.ui.databinding.BtnExpandHelpBinding
import com.renlelio.android.ui.model.ar.RoundedButtonStyle
import com.renlelio.android.ui.views.joyfully_bold.IconButton

import runnables.HelpCycleRunnable

class ExpandHelpButton : ConstraintLayout, View.OnClickListener {

    private val binding by viewBinding(BtnExpandHelpBinding::class.java, true)

    private var isShowingMessage = false

    /**
     * Read once when the view is built, and startHelpCycle reads index 0, so an empty array throws
     * there.
     */
    val helpMessages: List<String> = context.resources.getStringArray(R.array.ar_fitting_room_iterative_messages).toList()

    private val helpButton: IconButton

    var onExpandHelpButton: () -> Unit = {}

    /**
     * The listener set on the inner icon button replaces the one RoundedButton set on it, because
     * a view holds one click listener, so icon taps reach this class's onClick.
     */
    init {
        val buttonStyle = RoundedButtonStyle.HELP
        helpButton = binding.roundedButton.findViewById(R.id.iconButton)
        binding.apply {
            roundedButton.applyStyle(buttonStyle, false)
            helpButton.setOnClickListener( this@ExpandHelpButton )
            helpButton.contentDescription = context.resources.getString(R.string.rounded_button_help_accessibility_description)
        }
    }

    private fun showMessage() {
        val animation = AnimationUtils.loadAnimation(binding.textViewMessageHelp.context, R.anim.animation_alpha_in)
        binding.textViewMessageHelp.startAnimation(animation)
        binding.textViewMessageHelp.show()

        // While the bubble is open, the button is announced as close, and hideMessage restores the
        // help text.
        helpButton.contentDescription = context.resources.getString(R.string.close)
        binding.textViewMessageHelp.requestFocus()
    }

    private fun hideMessage(onHidden: (() -> Unit)? = null) {
        val animationListener = object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) = Unit

            // Hiding waits for the fade-out to end, so the text stays visible while it fades.
            override fun onAnimationEnd(animation: Animation) {
                binding.textViewMessageHelp.hide()
                helpButton.contentDescription = context.resources.getString(R.string.rounded_button_help_accessibility_description)
                onHidden?.invoke()
            }


            override fun onAnimationRepeat(animation: Animation) = Unit
        }

        val animation = AnimationUtils.loadAnimation(binding.textViewMessageHelp.context, R.anim.animation_alpha_out)
        animation.setAnimationListener(animationListener)
        binding.textViewMessageHelp.startAnimation(animation)
    }

    val isExpanded: Boolean
        get() = isShowingMessage

    /** Shows the help messages, or hides them without calling [onExpandHelpButton]. */
    fun toggle() = if (isShowingMessage) dismissHelp() else startHelpCycle()

    /** Hides a shown message and drops the pending ones. */
    fun dismissHelp() {
        // The guard turns repeated calls into no-ops. The safe call skips cancelling when the view
        // has no handler.
        if (isShowingMessage) {
            isShowingMessage = false
            hideMessage()
            // Removing with a null token drops every pending callback, including the queued
            // HelpCycleRunnable.
            handler?.removeCallbacksAndMessages(null)
        }
    }

    fun startHelpCycle() {
        binding.textViewMessageHelp.text = helpMessages[0]

        isShowingMessage = true
        showMessage()

        val messages = context.resources.getStringArray(R.array.ar_fitting_room_iterative_messages).toList()
        // The list is read again from resources and handed to the runnable, whose first step runs
        // 5000 ms later.
        handler.postDelayed(HelpCycleRunnable(this, messages), 5000)
    }

    override fun onClick(v: View) {
        when {
            // A click while open closes the bubble like dismissHelp and then notifies the
            // listener.
            isShowingMessage -> {
                if (isShowingMessage) {
                    isShowingMessage = false
                    hideMessage()
                    handler.removeCallbacksAndMessages(null)
                }
                onExpandHelpButton()
            }
            else -> {
                startHelpCycle()
            }
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
}

/*
 * Shows a dismissible, semi-transparent card with a title and message taken from a loaded messages
 * state, cross-fading whenever the text changes. CalraTorTransparentComposable reads the list,
 * picks the entry at a remembered position, and hands its title and message to AnimatedTitle and
 * AnimatedMessage. When there is more than one entry, a launched coroutine advances the position
 * every five seconds. CloseButton runs the caller's callback and then hides the card for good
 * through saveable state.
 */
package com.renlelio.android.calrator.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renlelio.android.R
import com.renlelio.android.ui.views.composables.AppIconButton
import com.renlelio.android.ui.views.composables.AppText
import kotlinx.coroutines.delay
import app.callaza.MessagesState
import theme.themeColors
import theme.themeSpacing
import theme.themeSurfaces
import theme.themeTypography

/**
 * Draws a padded icon button whose touch size and icon size both use the xLarge spacing, and
 * forwards each click to the given callback.
 */
@Composable
fun CloseButton(onClick: () -> Unit) {
    // The container uses a 10%-alpha tint of the icon colour; the content uses it fully opaque.
    val background = themeColors().iconBackground.copy(alpha = 0.1f)
    AppIconButton(
        enabled = true,
        painter = painterResource(R.drawable.button_icon),
        modifier = Modifier.padding(
            top = themeSpacing().small,
            end = themeSpacing().small,
            bottom = themeSpacing().small
        ),
        border = BorderStroke(0.dp, Color.Transparent),
        colors = IconButtonDefaults.iconButtonColors(background, themeColors().iconBackground),
        contentDescription = stringResource(R.string.content_description),
        size = themeSpacing().xLarge,
        iconSize = themeSpacing().xLarge,
        onClick = { onClick() }
    )
}

@Composable
fun AnimatedMessage(message: String) {
    // AnimatedContent compares strings for equality, so the fade only runs when the message text
    // actually changes.
    AnimatedContent(
        targetState = message,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = stringResource(R.string.label)
    ) { targetMessage ->
        AppText(
            text = targetMessage,
            modifier = Modifier.padding(
                start = themeSpacing().large,
                top = themeSpacing().xSmall,
                end = themeSpacing().xSmall,
                bottom = themeSpacing().small
            ),
            style = themeTypography().body
        )
    }
}

@Composable
fun AnimatedTitle(title: String) {
    // Mirrors AnimatedMessage's padding, with small top and xSmall bottom, so the title and
    // message sit close together.
    AnimatedContent(
        targetState = title,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = stringResource(R.string.calra_tor_transparent_composable_label)
    ) { targetTitle ->
        AppText(
            text = targetTitle,
            modifier = Modifier.padding(
                start = themeSpacing().large,
                top = themeSpacing().small,
                end = themeSpacing().xSmall,
                bottom = themeSpacing().xSmall
            ),
            style = themeTypography().title
        )
    }
}

/**
 * Renders nothing unless messages is MessagesState.Loaded, so null and other states leave no space
 * in the layout.
 */
@Composable
fun CalraTorTransparentComposable(
    modifier: Modifier = Modifier,
    messages: MessagesState?,
    onClick: () -> Unit
) {
    // Stays hidden once the close button has been clicked
    var isShown by rememberSaveable { mutableStateOf(true) }
    // Nothing ever sets isShown back to true, so after a close this return skips every later state
    // and effect, and the rotation coroutine is cancelled.
    if (!isShown) return
    var isVisibleMessage by remember { mutableStateOf(true) }
    // A plain remember, so position restarts at 0 after a configuration change, while isShown
    // survives it.
    var position by remember { mutableIntStateOf(0) }
    if (messages is MessagesState.Loaded) {
        val messageList = messages.messages
        // Requires a non-empty message list; the lookup clamps position to size - 1.
        val current = messageList[position.coerceAtMost(messageList.size - 1)]
        val shape = RoundedCornerShape(2)
        Box(modifier = modifier.padding(themeSpacing().large)) {
            Row(
                modifier = Modifier
                    .defaultMinSize(minHeight = dimensionResource(R.dimen.min_height))
                    .background(themeSurfaces().background.copy(alpha = 0.8f), shape)
                    .border(1.dp, themeColors().border, shape),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text all the width left over, so the close button keeps its
                // size at the end of the row.
                Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    // A null entry or a null title becomes an empty string.
                    val currentTitle = current?.title.orEmpty()
                    AnimatedTitle(currentTitle)
                    val currentMessage = current?.message.orEmpty()
                    AnimatedMessage(currentMessage)
                }
                // The caller's callback runs before the card hides itself.
                CloseButton(onClick = {
                    onClick()
                    isShown = false
                })
                // With a single message no effect is launched, so that message stays on screen.
                if (messageList.size > 1) {
                    // Cycles through the messages every five seconds
                    LaunchedEffect(messageList) {
                        // The effect is keyed on messageList, so a new list restarts the loop
                        // without resetting position. The clamp in the lookup covers a shorter
                        // list: with position 4 and two items, index 1 is shown, and the next tick
                        // wraps back to 0.
                        while (true) {
                            delay(5000)
                            isVisibleMessage = false
                            // With three messages, position goes 0, 1, 2, 0 and so on, one step
                            // per five-second delay.
                            if (position >= messageList.size - 1) {
                                position = 0
                            } else {
                                position++
                            }
                            isVisibleMessage = true
                        }
                    }
                }
            }
        }
    }
}

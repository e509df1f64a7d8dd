/*
 * Builds a single-line search bar: a bordered text field that keeps its own saveable text, and a
 * separate clickable image beside it. Each edit updates the local text and is forwarded through
 * onValueChange, and an Enter key-down or the keyboard's Search action passes the current text to
 * onSearch. The trailing icon shows a search image while the text is empty and a clear image
 * otherwise, and tapping it empties the text. LifecycleEventEffect keeps a lifecycle observer
 * registered while in composition, and SearchField uses it to report the current text on every
 * resume.
 */
package com.renlelio.android.search.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.compose.AppTheme

/**
 * Observes the current LifecycleOwner while in composition. Because addObserver brings a new
 * observer up to the lifecycle's present state, attaching while the owner is already resumed
 * delivers ON_CREATE, ON_START and ON_RESUME at once.
 */
@Composable
fun LifecycleEventEffect(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // Holding the handler in updated state lets the forwarder call the newest lambda without
    // restarting the effect when the caller passes a new one.
    val onEventUpdated = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // Keyed on the owner: if LocalLifecycleOwner changes, the returned disposable removes the old
    // observer and a new one is added to the new lifecycle.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventForwarder(handlerState = onEventUpdated)
        lifecycle.addObserver(observer)
        // Returned as the effect result, so disposal removes exactly the observer added above.
        LifecycleObserverDisposable(
            lifecycle = lifecycle,
            observer = observer,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchField(
    keyword: String,
    searchFocusRequester: FocusRequester,
    searchInteractionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
    onIconClick: () -> Unit = {},
    onSearch: (String) -> Unit = {},
    onValueChange: (String) -> Unit = {},
    onResume: (String) -> Unit = {},
) {
    val iconStartPadding = AppTheme.spacing.medium
    val borderWidth = dimensionResource(R.dimen.border_width)
    val searchPainter = painterResource(R.drawable.search_painter)
    val clearPainter = painterResource(R.drawable.button_icon)
    // Remembered once, then reassigned below on every composition from the current text, so it
    // follows the text rather than its initial value.
    val trailingIconPainter = remember { mutableStateOf(searchPainter) }
    // Survives configuration changes; since rememberSaveable has no keys here, a later different
    // keyword does not replace text already held.
    val value = rememberSaveable { mutableStateOf(keyword) }
    val focusedBorder = Modifier.border(borderWidth, AppTheme.colors.focusedBorder, RectangleShape)
    val unfocusedBorder = Modifier.border(borderWidth, AppTheme.colors.border, RectangleShape)
    // Starts unfocused and is switched only by the focus callback below.
    val borderModifier = remember { mutableStateOf(unfocusedBorder) }
    // Search icon while the field is empty, clear icon once text is entered
    if (value.value.isEmpty()) {
        trailingIconPainter.value = searchPainter
    } else {
        trailingIconPainter.value = clearPainter
    }
    // The observer attaches on first composition, so an already-resumed screen gets onResume with
    // the initial text at once; later, returning to resumed with text "cat" yields
    // onResume("cat").
    LifecycleEventEffect(
        remember(onResume, value) {
            // Rebuilt only when onResume or the state object changes; edits do not rebuild it
            // because the callback reads value at event time.
            ResumeValueCallback(onResumeCallback = onResume, valueState = value)
        },
    )
    Row(
        modifier =
            modifier
                .padding(
                    start = AppTheme.spacing.medium,
                    end = AppTheme.spacing.medium,
                    bottom = AppTheme.spacing.small,
                )
                .height(dimensionResource(R.dimen.search_component_dimension)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the field all the row width left after the image, and the border sits
        // on the box so it wraps the whole decorated field.
        Box(modifier = borderModifier.value.weight(1f)) {
            // The displayed text is held here: the local state is updated first and the caller is
            // then told, but the caller does not control what is shown.
            BasicTextField(
                value = value.value,
                onValueChange = {
                    value.value = it
                    onValueChange(it)
                },
                modifier =
                    Modifier
                        .testTag("search_view_text_field_tag")
                        .background(Color.White, RectangleShape)
                        .fillMaxWidth()
                        .onPreviewKeyEvent { keyEvent ->
                            // onPreviewKeyEvent -> If return true, the event is consumed
                            val status =
                                keyEvent.key == Key.Enter &&
                                    keyEvent.type == KeyEventType.KeyDown
                            // Only Enter key-down triggers a search; the matching key-up is not
                            // consumed and falls through to the field.
                            if (status) {
                                onSearch(value.value)
                                // Requests focus for the field again after a hardware Enter
                                // search.
                                searchFocusRequester.requestFocus()
                            }
                            status
                        }
                        .onFocusChanged {
                            // Swapping the remembered modifier recomposes the Box with the focused
                            // or unfocused border.
                            borderModifier.value = if (it.isFocused) focusedBorder else unfocusedBorder
                        }
                        .focusRequester(focusRequester = searchFocusRequester),
                textStyle = AppTheme.typography.body,
                keyboardOptions =
                    KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Search,
                    ),
                keyboardActions = KeyboardActions(onSearch = { onSearch(value.value) }),
                singleLine = true,
                decorationBox = { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        value = value.value,
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = searchInteractionSource,
                        isError = false,
                        placeholder = SearchScreenLambdas.hintTextComposable,
                        trailingIcon = {
                            SearchFieldTrailingIcon(
                                trailingIconPainter,
                                searchInteractionSource,
                                value,
                                onValueChange,
                            )
                        },
                        colors =
                            TextFieldDefaults.colors(
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                disabledIndicatorColor = Color.Transparent,
                            ),
                        contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(top = 0.dp, end = 0.dp),
                    )
                },
            )
        }
        // Sits outside the bordered box; its click only calls onIconClick and leaves the text
        // unchanged.
        Image(
            painter = painterResource(R.drawable.painter),
            contentDescription = stringResource(R.string.search_component_content_description),
            modifier =
                Modifier
                    .padding(start = iconStartPadding)
                    .fillMaxHeight()
                    .wrapContentSize()
                    .clickable { onIconClick() },
        )
    }
}

/**
 * The field's trailing icon: a tap empties the field and reports the empty text.
 */
@Composable
private fun SearchFieldTrailingIcon(
    painter: MutableState<Painter>,
    interactionSource: MutableInteractionSource,
    value: MutableState<String>,
    onValueChange: (String) -> Unit,
) {
    val contentDescription = remember { mutableStateOf<String?>(null) }
    ClickableImageButton(painter, interactionSource, contentDescription) {
        // Emptying value makes SearchField switch the trailing painter back to the search image on
        // its next composition; for example, "ab" followed by a tap gives "" and
        // onValueChange("").
        value.value = ""
        onValueChange("")
    }
}

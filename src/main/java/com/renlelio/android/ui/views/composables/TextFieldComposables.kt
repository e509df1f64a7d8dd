/*
 * Builds a labelled text input. The input is a bordered BasicTextField with a placeholder, an
 * optional length hint, and an optional vertical divider and description. The typed text lives in
 * saveable local state that is seeded from the caller's value. Each edit writes that state and
 * then reports the new text through onValueChange. The enabled flag only changes how the field
 * looks: the divider, the border colour and the description. JLTextField forwards its arguments
 * here with enabled set to true.
 */
package com.renlelio.android.ui.views.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.renlelio.android.R
import app.compose.AppTheme
import app.compose.withColor

/**
 * Neither enabled nor maxLength limits typing: BasicTextField receives no enabled flag and every
 * edit is accepted whatever its length. A null title shows as an empty line rather than being
 * dropped, while a null label removes that row and its spacer entirely.
 */
@Composable
fun TextFieldWithLabel(
    modifier: Modifier = Modifier,
    title: String?,
    label: String? = null,
    textStyle: TextStyle = AppTheme.typography.body(),
    value: String?,
    placeholder: String? = null,
    description: String?,
    enabled: Boolean = false,
    maxLength: Int? = null,
    showCharacterCount: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    singleLine: Boolean = false,
    imeAction: ImeAction = ImeAction.Default,
    onValueChange: (String) -> Unit
) {

    val colors = AppTheme.colors
    val spacing = AppTheme.spacing
    val typography = AppTheme.typography
    // Only the title falls back to an empty string here; the label and description keep their
    // nulls, because the later null checks decide whether those rows appear at all.
    val titleText = title ?: ""
    val labelText = label ?: null
    val descriptionText = description ?: null

    val borderColor = colors.border


    // The state is seeded from value only on first composition, and rememberSaveable restores it
    // after recreation. A later change to value from the caller does not replace text the user has
    // already typed.
    val text = rememberSaveable { mutableStateOf(value) }
    val cornerRadius = dimensionResource(R.dimen.corner_radius)
    // A null initial value is treated as empty text, so the text field always gets a non-null
    // string.
    val textValue = text.value ?: ""

    // IntrinsicSize.Min sizes the row to its content's height, which gives the divider's
    // fillMaxHeight a bounded height to match the column beside it.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top
    ) {

        // The divider's width comes from a dimension resource and it is tinted with the border
        // colour. The end padding separates it from the column.
        if (enabled) {
            // Vertical line separator
            Divider(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = spacing.small,
                        bottom = 0.dp
                    )
                    .width(dimensionResource(R.dimen.text_field_composables_dimension))
                    .fillMaxHeight()
                    .background(borderColor)
            )
        }

        Column(horizontalAlignment = Alignment.Start) {
            // Title of the input box
            CasingText(
                text = titleText,
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = spacing.small,
                        bottom = 0.dp
                    ),
                maxLines = 1,
                style = textStyle
            )
            // This spacer always follows the title, even when the title text is empty.
            Spacer(modifier = Modifier.height(spacing.medium))
            // When the label is null, this row and its own spacer are skipped, so the input box
            // follows the title's spacer directly.
            if (labelText != null) {
                CasingText(
                    text = labelText,
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = spacing.small,
                        bottom = 0.dp
                    ),
                    maxLines = 1,
                    style = typography.body()
                )
                Spacer(modifier = Modifier.height(spacing.medium))
            }

            // Input box
            BasicTextField(
                value = textValue,
                onValueChange = { newValue ->
                    text.value = newValue
                    onValueChange(newValue)
                },
                modifier = Modifier
                    .background(colors.background)
                    .fillMaxWidth(),
                textStyle = typography.body(),
                keyboardOptions = KeyboardOptions(
                    capitalization = capitalization,
                    keyboardType = keyboardType,
                    imeAction = imeAction
                ),
                singleLine = singleLine,
                decorationBox = { innerTextField ->

                val placeholderText = placeholder ?: null

                    Column(
                        modifier = Modifier
                            .border(
                                width = dimensionResource(R.dimen.width),
                                color = if (enabled) colors.border else colors.outline,
                                shape = RoundedCornerShape(cornerRadius)
                            )
                            .padding(spacing.inputPadding)
                    ) {
                        // The Box draws the placeholder and the inner text field on top of each
                        // other. The placeholder is composed first, so the real text field sits
                        // above it.
                        Box(
                            modifier = Modifier,
                        ){
                            // Placeholder of the input box
                            if (text.value.isNullOrEmpty()) {
                                // The placeholder is drawn only while the text is null or empty,
                                // and it disappears as soon as the first character is typed. A
                                // missing placeholder renders as an empty string.
                                CasingText(
                                    text = placeholderText ?: "",
                                    modifier = Modifier.align(Alignment.TopStart),
                                    style = typography.body().withColor(colors.hint)
                                )
                            }
                            // innerTextField must be called exactly once inside decorationBox;
                            // this is where the editable text actually appears.
                            innerTextField()
                        }

                        // Character count for the input box
                        if (showCharacterCount && maxLength != null) {
                            // The hint block appears only when showCharacterCount is true and
                            // maxLength is non-null, so a null maxLength hides it whatever
                            // showCharacterCount says.
                            Spacer(modifier = Modifier.height(spacing.medium))
                            // The length counts the local state's characters, so it follows edits
                            // immediately, before the caller's state catches up.
                            val charCount = text.value?.length ?: 0
                            val maxAllowed = maxLength
                            // The hint turns red only once the limit is strictly exceeded. For
                            // example, with maxLength 10, a 10-character text stays in the border
                            // colour, while 11 characters switches to the error colour.
                            val charCountColor = when {
                                charCount > maxAllowed -> {
                                    colors.error
                                }
                                else -> {
                                    colors.border
                                }
                            }
                            // The string resource is formatted with maxLength, not with the
                            // current count, so its wording stays the same as the user types; only
                            // the colour changes.
                            CasingText(
                                text = stringResource(
                                    id = R.string.label_character_limit,
                                    maxLength
                                ),
                                modifier = Modifier.fillMaxWidth(),
                                maxLines = 6,
                                style = typography.body().withColor(charCountColor)
                            )
                        }
                    }
                }
            )

            // Description of the input box
            if (enabled) {
                // The description is shown only when enabled is true, and a null description
                // renders as an empty line. JLTextField passes errorMessage here, falling back to
                // index when there is no error message.
                CasingText(
                    text = descriptionText ?: "",
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = spacing.medium,
                        end = spacing.small,
                        bottom = 0.dp
                    ),
                    maxLines = 1,
                    style = typography.body().withColor(colors.border)
                )
            }
        }
    }
}

/**
 * The write-review form's field: [TextFieldWithLabel] with the label as its title and, under it,
 * [errorMessage] when there is one, else the [index] hint (e.g. the minimum length). The field
 * wraps as [TextFieldWithLabel] does; a [maxLines] of 1 keeps it to one line.
 */
@Composable
fun JLTextField(
    modifier: Modifier = Modifier,
    label: String,
    placeholder: String? = null,
    textStyle: TextStyle = AppTheme.typography.body(),
    value: String,
    index: String? = null,
    errorMessage: String?,
    maxLines: Int = Int.MAX_VALUE,
    singleLine: Boolean = false,
    imeAction: ImeAction = ImeAction.Default,
    onValueChange: (String) -> Unit,
) = TextFieldWithLabel(
    modifier = modifier,
    title = label,
    textStyle = textStyle,
    value = value,
    placeholder = placeholder,
    description = errorMessage ?: index,
    enabled = true,
    singleLine = singleLine || maxLines == 1,
    imeAction = imeAction,
    onValueChange = onValueChange,
)

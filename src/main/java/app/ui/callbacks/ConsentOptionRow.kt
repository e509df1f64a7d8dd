/*
 * Draws a consent row in which the whole row owns the toggle: a tap anywhere flips a saved boolean
 * and reports it through onCheckedChange. The checked flag picks strings on each recomposition,
 * and these feed the row's accessibility semantics. The inner Checkbox and label have their own
 * semantics cleared, so the row is exposed as a single element. When showDivider is true, a
 * vertical divider is drawn at the start, the consent text appears as a caption, and that text is
 * also set as a content description.
 */
package app.ui.callbacks

import androidx.compose.animation.a_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.L_2
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DividerKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import com.renlelio.android.ui.views.composables.AppText
import components.CheckboxStyle
import app.compose.AppTheme
import theme.TextStyles

@Composable
fun ConsentCheckbox(
    modifier: Modifier = Modifier,
    initiallyChecked: Boolean = false,
    showDivider: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // rememberSaveable keeps the value across recreation, so initiallyChecked is read only the
    // first time and later changes to it do not reset the box.
    var checked by rememberSaveable { mutableStateOf(initiallyChecked) }

    val consentText = stringResource(R.string.lem_accessibility_consent_checkbox)

    // Once a tap sets checked to true, label becomes lem_accessibility_checked and state becomes
    // the checked-state string.
    val label = stringResource(
        if (checked) R.string.lem_accessibility_checked else R.string.lem_accessibility_not_checked
    )

    val state = stringResource(
        if (checked) R.string.TEMP_checked_state else R.string.TEMP_not_checked_state
    )

    // toggleable makes the row the click target. It updates local state before calling
    // onCheckedChange, so the row redraws even if the caller ignores the value.
    // clearAndSetSemantics then replaces the children's semantics with label as the content
    // description.
    Row(
        modifier = L_2.a(
            (modifier
                    .toggleable(
                        value = checked,
                        role = Role.Checkbox,
                        onValueChange = {
                            checked = it
                            onCheckedChange(it)
                        }
                    )
                    .semantics(mergeDescendants = false) {
                        stateDescription = state
                        // The caption is drawn only when showDivider is true, so only then is its
                        // text exposed here.
                        if (showDivider) {
                            contentDescription = consentText
                        }
                    }
                    .clearAndSetSemantics(ContentDescriptionSetter(label, 0))).fillMaxWidth(1f),
            IntrinsicSize.Min
        ),
        verticalAlignment = Alignment.Top
    ) {
        if (showDivider) {
            Spacer(Modifier.width(AppTheme.spacing().medium))
            DividerKt.c(
                modifier = Modifier.width(dimensionResource(R.dimen.dip1)),
                color = AppTheme.colors().subtleContent
            )
            Spacer(Modifier.width(AppTheme.spacing().medium))
        }

        Column(horizontalAlignment = Alignment.Start) {
            Spacer(Modifier.height(AppTheme.spacing().small))

            Row(
                verticalAlignment = Alignment.Top
            ) {
                // onCheckedChange is null, so this Checkbox only displays the state and the row
                // handles taps. Its semantics are cleared so it is not announced separately.
                Checkbox(
                    checked = checked,
                    onCheckedChange = null,
                    modifier = Modifier
                        .clearAndSetSemantics { },
                    enabled = true,
                    colors = CheckboxStyle.colors()
                )
                Spacer(Modifier.width(AppTheme.spacing().small))
                // The visible label is silent for accessibility, and the row's label string speaks
                // for it.
                AppText(
                    text = stringResource(R.string.lem_placeholder_consent_checkbox_label_text),
                    modifier = Modifier
                        .clearAndSetSemantics { }
                )
            }

            if (showDivider) {
                AppText(
                    text = consentText,
                    modifier = PaddingKt.j(
                        Modifier,
                        a_2.d(AppTheme.spacing().small, Modifier, currentComposer, currentComposer).large
                    ),
                    style = TextStyles.withColor(AppTheme.typography().caption(), AppTheme.colors().subtleContent)
                )
            }
        }
    }
}

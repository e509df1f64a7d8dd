package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.compose.ui.TertiaryButtonComposable

/** The design system's tertiary button with a start icon, announced by its own description when given. */
@Composable
fun TertiaryButton(
    label: String,
    contentDescriptionLabel: String? = null,
    @DrawableRes iconResId: Int = 0,
    onClickProvider: () -> Unit,
) {
    Box(Modifier.semantics(mergeDescendants = true) { contentDescription = contentDescriptionLabel ?: label }) {
        TertiaryButtonComposable.TertiaryButton(text = label, iconStartRes = iconResId, onClick = onClickProvider)
    }
}

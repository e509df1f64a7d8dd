package app.compose.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * Gives the modifier it is applied to the content description, for modifyIf. The kind is the
 * lambda's number where the code builds it.
 */
class ContentDescriptionModifier(private val description: String, private val kind: Int) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.semantics { contentDescription = description }
}

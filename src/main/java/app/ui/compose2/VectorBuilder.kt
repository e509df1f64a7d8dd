/*
 * Rebuilds an ImageVector node by node so that the fills of its top-level paths can be replaced
 * with given colours. withPathColors copies the vector's size, viewport, tint and mirroring into a
 * new builder. It then passes the root group to appendVectorTree, which opens a matching group,
 * copies each child and closes the group before returning.
 */
package app.ui.compose2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPath

fun ImageVector.Builder.appendVectorTree(tree: VectorGroup, overrides: Array<Color>?): ImageVector.Builder = apply {
    addGroup(
        clipPathData = tree.clipPathData,
        rotate = tree.rotation,
        pivotX = tree.pivotX,
        pivotY = tree.pivotY,
        scaleX = tree.scaleX,
        scaleY = tree.scaleY,
        translationX = tree.translationX,
        translationY = tree.translationY,
        name = tree.name
    )
    for ((childIndex, group) in tree.withIndex()) {
        // Overrides are indexed by child position, so groups use up an index too. For example,
        // with children [path, group, path] and colours [red, blue, green], the paths get red and
        // green, and blue goes unused. An array shorter than the child list throws.
        val override = overrides?.get(childIndex)
        // Nested groups are copied with overrides set to null, so only direct child paths are
        // recoloured.
        when (group) {
            is VectorPath -> addPath(
                pathData = group.pathData,
                pathFillType = group.pathFillType,
                name = group.name,
                fill = if (override != null) SolidColor(override) else group.fill,
                fillAlpha = group.fillAlpha,
                stroke = group.stroke,
                strokeAlpha = group.strokeAlpha,
                strokeLineWidth = group.strokeLineWidth,
                strokeLineCap = group.strokeLineCap,
                strokeLineJoin = group.strokeLineJoin,
                strokeLineMiter = group.strokeLineMiter,
            )
            is VectorGroup -> appendVectorTree(
                tree = group,
                overrides = null
            )
        }
    }
    // Closes the group opened above, which keeps the builder's nesting balanced across recursive
    // calls.
    clearGroup()
}

/** A copy of this vector whose top-level paths are filled with [colors], one colour a path in order. */
fun ImageVector.withPathColors(colors: Array<Color>): ImageVector =
    ImageVector.Builder(
        name = name,
        defaultWidth = defaultWidth,
        defaultHeight = defaultHeight,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = tintColor,
        tintBlendMode = tintBlendMode,
        autoMirror = autoMirror,
    ).appendVectorTree(root, colors).build()

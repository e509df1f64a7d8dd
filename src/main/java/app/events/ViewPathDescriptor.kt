/*
 * Builds a path string once at construction from two parts. The first is [root] plus what the
 * shared ContainerPathBuilder appends for the container. The second is the entries l_2.a collects
 * for the child, joined by >.
 */
package app.events

import android.view.View
import androidx.compose.foundation.l_2
import nodes.ChildView

class ViewPathDescriptor(containerView: View, view: ChildView) : PathProvider {
    private val path: String

    override fun getPath(): String {
        return path
    }

    init {
        val pathWithoutChild =
            StringBuilder("[root]")
                .apply { pathDescriptor.appendPath(containerView, this) }
                .toString()
        val children = ArrayList<String>().apply { l_2.a(view, this) }
        val childPath = children.joinToString(">")
        // With container part P and children B and C this gives P>B>C; with no children the path
        // ends in a bare >.
        path = arrayOf(pathWithoutChild, childPath).joinToString(">")
    }

    companion object {
        @JvmField
        val pathDescriptor = ContainerPathBuilder(PathSegmentFormatter())
    }
}

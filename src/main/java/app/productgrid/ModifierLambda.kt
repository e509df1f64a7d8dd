/*
 * Picks its result by type: 0 returns a Modifier of fixed height value in dp. Any other type
 * passes value to two members of a GraphicsLayerScope and returns Unit.
 */
package app.productgrid

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

class ModifierLambda(private val type: Int, private val value: Float) : (Any?) -> Any? {
	@Override
	public final override fun invoke(p1: Any?): Any? {
    		when (type) {
    			0 -> return Modifier.height(value.dp)
    			else -> {
    				// A null or non-scope argument throws ClassCastException here.
    				val scope = p1 as GraphicsLayerScope
    				scope.j(value)
    				scope.h(value)
    				return Unit
    			}
    		}
    	}
}

package wishlistui

import android.content.Context
import decoration.DecorationFactory

/**
 * The decorations of the wish-list details list: the base's dividers in the list's colour.
 */
class WishListDecorationFactory(context: Context) : DecorationFactory(context)

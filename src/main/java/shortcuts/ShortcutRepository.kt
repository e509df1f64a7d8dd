package shortcuts

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.renlelio.android.shortcut.models.enums.ShortcutType

/**
 * The launcher shortcuts' store, handed to the splash's first-start dependencies.
 */
class ShortcutRepository(val context: Context) {

    /** One launcher shortcut per ShortcutType, each opening the app at its home_redirection link. */
    fun setDynamicShortcuts() {
        ShortcutManagerCompat.setDynamicShortcuts(context, ShortcutType.entries.map { type ->
            ShortcutInfoCompat.Builder(context, type.trackingCode)
                .setShortLabel(context.getString(type.labelResId))
                .setIcon(IconCompat.createWithResource(context, type.drawableResId))
                .setIntent(Intent(Intent.ACTION_VIEW, Uri.parse(type.deepLink)))
                .build()
        })
    }
}

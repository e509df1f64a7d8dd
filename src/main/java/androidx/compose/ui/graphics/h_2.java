/*
 * Three platform wrappers: opening an image asset from a content provider, toggling outline
 * clipping on a RenderNode, and binding a service with a callback executor.
 */
package androidx.compose.ui.graphics;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;
import java.util.concurrent.Executor;

public final class h_2 {
    /**
     * Requests any image MIME type and passes a null CancellationSignal, so the open cannot be
     * cancelled; content that cannot be opened surfaces as FileNotFoundException.
     */
    public static AssetFileDescriptor b(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static void d(RenderNode renderNode, boolean clip) {
        renderNode.setClipToOutline(clip);
    }

    /**
     * Here flags is the first parameter, but it is the second argument to bindService. The
     * returned boolean is the platform's answer on whether the binding request went through.
     */
    public static boolean e(int flags, Context context, Intent intent, ServiceConnection serviceConnection, Executor executor) {
        return context.bindService(intent, flags, executor, serviceConnection);
    }
}

/*
 * Static wrappers that each forward one platform call: clearing a notification manager's delegate,
 * setting a render node's X rotation, or turning on TLS session tickets for a socket.
 */
package compat.platform;

import android.app.NotificationManager;
import android.graphics.RenderNode;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class PlatformCompat {

    public static void clearNotificationDelegate(NotificationManager nm) {
        nm.setNotificationDelegate(null);
    }

    public static void setNodeRotationX(RenderNode node, float rotationX) {
        node.setRotationX(rotationX);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}

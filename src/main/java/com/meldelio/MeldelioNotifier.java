/*
 * Turns a MeldelioNotification into an Android notification and posts it, or drops it without
 * posting. show first checks the feature setting and the message, then picks a small icon, then
 * sets the priority and decides whether to display from the notification's display mode and the
 * lifecycle manager's d(). It always refreshes the channel before posting. Both show and
 * createNotificationChannel return early when notifications are disabled in the settings.
 */
package com.meldelio;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.AudioAttributes;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.meldelio.notificationmanager.model.MeldelioNotification;

/**
 * Builds notifications on the "meldelio_default_notification_channel" channel and posts them only
 * when the feature setting allows it.
 */
public class MeldelioNotifier extends MeldelioManagerBase {

    /**
     * Counter for notifications that carry no id of their own: the first gets 0, the next 1, and
     * so on. It belongs to this instance and is not persisted.
     */
    public int nextNotificationId = 0;

    public Context context;
    public Uri silentSoundUri;

    public MeldelioNotifier(Context context) {
        this.context = context;
        this.silentSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.silent);
    }

    // Build the notification and post it if its display mode allows it
    public void show(MeldelioNotification notification) {
        // Check settings
        if(!Meldelio.getSettings().getFeatureSettings().areNotificationsEnabled()) return;

        // Validation
        if(notification == null) {
            MeldelioLogger.b("Unable to show notification. The specified notification is null.");
            return;
        }

        if(notification.getMessage() == null || notification.getMessage().isEmpty()) {
            MeldelioLogger.b("Unable to show notification. The specified notification has a null or empty body.");
            return;
        }

        // Create builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "meldelio_default_notification_channel");

        // Set title
        if(notification.getTitle() != null) {
            builder.setContentTitle(notification.getTitle());
        }

        // Set body
        builder.setContentText(notification.getMessage());

        // Map small icon string to resource
        int smallIconRes;
        String smallIconString = notification.getSmallIcon();

        // A null icon string and the literal "meldelio_icon" both select the bundled notification
        // icon.
        if(smallIconString == null || smallIconString.equals("meldelio_icon")) {
            smallIconRes = R.drawable.notification_icon;
            builder.setSmallIcon(smallIconRes);

        } else if(smallIconString.equals("app_icon")) {
            ApplicationInfo appInfo = context.getApplicationInfo();
            smallIconRes = appInfo.icon;
            builder.setSmallIcon(smallIconRes);

        } else {
            // assume it is a resource id, else look it up as a drawable name
            try {
                // A numeric string is used directly as a resource id; for example "42" becomes 42.
                smallIconRes = Integer.parseInt(smallIconString);
            } catch (NumberFormatException e) {
                // A non-numeric string is looked up as a drawable name in this package;
                // getIdentifier returns 0 when no such drawable exists.
                smallIconRes = context.getResources().getIdentifier(smallIconString, "drawable", context.getPackageName());
            }

            // A result of 0 means no usable resource, whether it came from the lookup or from a
            // parsed "0", so the bundled icon is used instead.
            if(smallIconRes != 0) {
                builder.setSmallIcon(smallIconRes);
            } else {
                smallIconRes = R.drawable.notification_icon;
                builder.setSmallIcon(smallIconRes);

                if(MeldelioLogger.j()) {
                    MeldelioLogger.a("Unable to set the small icon of the notification. Could not find resource with id " + smallIconString + ".");
                }
            }
        }

        // Set priority and decide whether to display
        boolean shouldDisplay = true;
        // FOREGROUND posts with high priority only when d() is true. BACKGROUND posts with default
        // priority only when d() is false. ALWAYS posts with high priority whatever d() returns.
        switch(notification.getDisplay()) {
            case FOREGROUND:
                if (Meldelio.getLifecycleManager().d()) {
                    builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                } else {
                    shouldDisplay = false;
                }
                break;
            case ALWAYS:
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                break;
            case BACKGROUND:
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

                if (Meldelio.getLifecycleManager().d()) {
                    shouldDisplay = false;
                }
                break;
            // Any other display value posts the notification and leaves the builder's default
            // priority unchanged.
            default:
                break;
        }

        // Create/Update notification channel
        this.createNotificationChannel();

        // Send notification to device
        if(shouldDisplay) {
            // Create the notification manager
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);

            // Set the id
            int notificationId;

            // Posting with an id that is already showing replaces that notification instead of
            // adding a second one.
            if(notification.getId() != null) {
                notificationId = notification.getId();
            } else {
                // Only notifications without an id use up a counter value, so explicit ids never
                // advance it.
                notificationId = this.nextNotificationId;
                this.nextNotificationId++;
            }

            // Present the notification
            notificationManagerCompat.notify(notificationId, builder.build());
        }
    }

    /**
     * Registers the default channel, or re-registers it when it already exists. The channel id
     * here must match the id passed to the builder in show.
     */
    public void createNotificationChannel() {
        // Check settings
        if(!Meldelio.getSettings().getFeatureSettings().areNotificationsEnabled()) return;

        // Create or update the channel with a silent sound
        AudioAttributes silencedAudioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

        NotificationChannel channel = new NotificationChannel("meldelio_default_notification_channel", "Meldelio", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("The channel for notifications sent through the Meldelio SDK");
        // Gives the channel the silent resource as its sound, so notifications on this channel
        // play that resource instead of the default sound.
        channel.setSound(this.silentSoundUri, silencedAudioAttributes);
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }
}

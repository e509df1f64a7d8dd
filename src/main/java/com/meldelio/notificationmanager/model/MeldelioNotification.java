/*
 * Gson-mapped model of a notification: its title, message, small icon and when it should be shown.
 * The JSON key "icon" fills smallIcon, and display is read from the lowercase strings always,
 * foreground and background. The shorter constructors chain to the five-argument one and default
 * display to ALWAYS.
 */
package com.meldelio.notificationmanager.model;

import com.google.gson.annotations.SerializedName;

public class MeldelioNotification {
    /**
     * Gson also reads and writes private fields, so an "id" key in the JSON sets this value.
     */
    private Integer id;

    public String title;
    public String message;
    @SerializedName("icon")
    public String smallIcon;
    public NotificationDisplay display;

    /**
     * Gson can build instances through this constructor, so display is ALWAYS when the JSON leaves
     * it out.
     */
    public MeldelioNotification() {
        this(null, null, null, null, NotificationDisplay.ALWAYS);
    }

    public MeldelioNotification(String message) {
        this(null, null, message, null, NotificationDisplay.ALWAYS);
    }

    public MeldelioNotification(Integer id, String title, String message, String smallIcon, NotificationDisplay display) {
        this.title = title;
        this.message = message;
        this.smallIcon = smallIcon;
        this.display = display;
    }

    /**
     * A display string other than these three names is read by Gson as null, not as ALWAYS.
     */
    public enum  NotificationDisplay {
        @SerializedName("always")
        ALWAYS,
        @SerializedName("foreground")
        FOREGROUND,
        @SerializedName("background")
        BACKGROUND
    };

    public NotificationDisplay getDisplay() {
        return display;
    }

    public Integer getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getSmallIcon() {  return smallIcon; }

    public String getTitle() { return title; }

    public void setDisplay(NotificationDisplay display) {
        this.display = display;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public void setTitle(String title) { this.title = title; }
}

package de.torvatec.connected.lib.common.notification;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Data describing a notification to be sent.
 */
public class NotificationData {

    private List<NotificationCompat.Action> actions = new ArrayList<>();

    private int smallIcon;

    private int notificationId;

    private String text;

    private String title;

    private Intent contentIntent;

    private int soundResId = 0;

    private String tag;

    /**
     * Defaults to the shared static array itself, not a copy, so writing into it changes the
     * default for every notification.
     */
    private long[] vibrationPattern = AndroidNotificationSender.defaultVibrationPattern;

    private int color = 0;

    /**
     * Copies only builder fields; actions, content intent, tag and the value set by setPriority
     * start at their defaults and are set afterwards.
     */
    private NotificationData(final NotificationDataBuilder userBuilder) {
        this.notificationId = userBuilder.notificationId;
        this.smallIcon = userBuilder.smallIcon;
        this.title = userBuilder.title;
        this.text = userBuilder.text;
        this.soundResId = userBuilder.soundResId;
        this.vibrationPattern = userBuilder.vibrationPattern;
    }

    /**
     * Returns the actions to be set in the notification builder.
     *
     * @return list of actions to be set.
     */
    @NonNull
    public List<NotificationCompat.Action> getActions() {
        // Returns the live list, so changes by the caller affect the notification built later.
        return actions;
    }

    /**
     * Add actions that will be set in the notification builder.
     *
     * @param action to be set in the builder.
     */
    public void addAction(final NotificationCompat.Action action) {
        this.actions.add(action);
    }

    /**
     * Gets the intent that will be sent when the user clicks on the notification.
     *
     * @return The intent.
     */
    @Nullable
    public Intent getContentIntent() {
        return contentIntent;
    }

    /**
     * Sets a new intent.
     *
     * @param intent the intent sent when the user clicks on the notification
     */
    public void setContentIntent(final Intent intent) {
        this.contentIntent = intent;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public int getNotificationId() {
        return notificationId;
    }

    @NonNull
    public String getText() {
        return text;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public int getPriority() {
        return color;
    }

    public void setPriority(int color) {
        this.color = color;
    }

    public int getSoundResId() {
        return soundResId;
    }

    public long[] getVibrationPattern() {
        return vibrationPattern;
    }

    public static class NotificationDataBuilder {

        private int smallIcon;

        private int notificationId;

        private String text;

        private String title;

        private int soundResId = 0;

        private long[] vibrationPattern = AndroidNotificationSender.defaultVibrationPattern;

        public NotificationDataBuilder(int notificationId, int smallIcon, String title, String text) {
            this.notificationId = notificationId;
            this.smallIcon = smallIcon;
            this.title = title;
            this.text = text;
        }

        public NotificationDataBuilder setSoundResId(int soundResId) {
            this.soundResId = soundResId;
            return this;
        }

        /**
         * Passing null is allowed; AndroidNotificationSender then uses defaultVibrationPattern.
         */
        public NotificationDataBuilder setVibrationPattern(long[] vibrationPattern) {
            this.vibrationPattern = vibrationPattern;
            return this;
        }

        public NotificationData build() {
            return new NotificationData(this);
        }

    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

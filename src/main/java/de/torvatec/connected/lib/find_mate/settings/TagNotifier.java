/*
 * Posts and cancels the tag-related notifications through a NotificationSender, keyed by a numeric
 * id and, where one is set, by the tag identifier as the notification tag. Id 1010 is the per-tag
 * notice posted when a tag enters a connection state. Id 1011 is the untagged notice whose content
 * intent opens the Bluetooth settings, and 1012 is the phone-finder alert. Only one phone-finder
 * alert is tracked: lastNotifiedTagId remembers its tag, so starting one for another tag first
 * cancels the old one.
 */
package de.torvatec.connected.lib.find_mate.settings;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.notification.NotificationData;
import de.torvatec.connected.lib.common.notification.NotificationSender;
import de.torvatec.connected.lib.find_mate.notification.TagNotificationAction;
import de.torvatec.connected.lib.find_mate.model.RangeState;
import de.torvatec.connected.lib.find_mate.model.Tag;
import de.torvatec.connected.lib.find_mate.sorting.TagDisplayUtils;
import de.torvatec.connected.lib.find_mate.view.FindMateTagDetailsActivity;

/**
 * TagNotifier manages the show and hide of all BluetoothTag-related notifications.
 */
public class TagNotifier implements TagNotifier2 {
    /**
     * Android vibration pattern: a 0 ms delay, then alternating on and off times in ms. That gives
     * seven 750 ms pulses with six 500 ms pauses, 7×750 + 6×500 = 8250 ms in total.
     */
    private static final long[] VIBRATION_PATTERN = { 0, 750, 500,
            750, 500,
            750, 500,
            750, 500,
            750, 500,
            750, 500,
            750 };

    private Context context;
    private Resources resources;
    private NotificationSender notificationManager;
    /**
     * Tag of the phone-finder alert posted last. Only startPhoneFinder sets it, and any cancel of
     * id 1012 resets it to null.
     */
    private String lastNotifiedTagId;

    /**
     * Constructor for TagNotifier.
     *
     * @param context             The current Android application context.
     * @param resources           The current Android application resources
     * @param notificationManager The notification interface.
     */
    public TagNotifier(Context context, Resources resources, NotificationSender notificationManager) {
        this.context = context;
        this.resources = resources;
        this.notificationManager = notificationManager;
    }

    /**
     * Cancels the out-of-range notification of the given tag.
     */
    @Override
    public void updateNotificationSettings(@NonNull Tag tag) {
        // Cancels id 1010 using this tag's identifier as the tag, the same pair that
        // notifyConnectionStateChanged posts.
        postNotification(1010, tag.getIdentifier());
    }

    @Override
    public void updatePhoneFinderSettings(@NonNull Tag tag) {
        // Cancels this tag's phone-finder alert. The cancel also clears lastNotifiedTagId, even
        // when a different tag's alert was the one last posted.
        postNotification(1012, tag.getIdentifier());
    }

    /**
     * Cancels the Bluetooth-disabled notification.
     */
    @Override
    public void enableNotifications() {
        // disableNotifications posts 1011 without setting a tag, so it is cancelled here with a
        // null tag.
        postNotification(1011, null);
    }

    @Override
    public void notifyConnectionStateChanged(@NonNull Tag tag, @NonNull RangeState oldState, @Nullable RangeState newState) {

        // Worked cases: old not connected and new connected posts 1010. Old connected and new
        // null, not connected, or a different connected state cancels 1010. Old not connected and
        // new null does nothing. Equal states do nothing, and nothing happens when phone
        // notifications are off for the tag.
        if (newState == null || newState != oldState) {
            if (tag.isPhoneNotificationEnabled()) {
                if (newState != null && newState.isInConnectionState() && !oldState.isInConnectionState()) {

                    String tagDisplayName = TagDisplayUtils.getDisplayName(context, tag);
                    boolean hasSound = tag.isPhoneNotificationSoundEnabled();
                    Intent intent = FindMateTagDetailsActivity.createIntent(context, tag.getIdentifier());
                    // A millisecond timestamp as the action keeps intents built at different times
                    // from comparing equal under Intent.filterEquals.
                    intent.setAction(Long.toString(System.currentTimeMillis()));

                    String title = resources.getString(AppResources.StringResources.findmate_label);
                    String text = String.format(resources.getString(
                            AppResources.StringResources.findmate_notification_text_forgot_tag), tagDisplayName);

                    NotificationData notificationData = hasSound ? new NotificationData.NotificationDataBuilder(1010,
                            AppResources.ResourceDrawable.ic_find_mate_tag, title, text)
                            .setSoundResId(AppResources.ResourceRaw.find_mate_phone_notification_sound_short)
                            .build()
                            : new NotificationData.NotificationDataBuilder(1010,
                            AppResources.ResourceDrawable.ic_find_mate_tag, title, text)
                            .build();
                    notificationData.setTag(tag.getIdentifier());
                    notificationData.setContentIntent(intent);

                    TagNotificationAction action = new TagNotificationAction("disable.notification.outOfRange", tag.getIdentifier());
                    // The request code is the current time in ms modulo 10000, so it lies in
                    // 0–9999. For example, a time ending in 12345 gives 2345, and the codes repeat
                    // every 10 seconds.
                    PendingIntent pending = PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() % 10000), action, 0);
                    NotificationCompat.Action builtAction = new NotificationCompat.Action.Builder(AppResources.ResourceDrawable.transparent_placeholder,
                            context.getString(AppResources.StringResources.findmate_notification_deactivate_out_of_range), pending).build();

                    notificationData.addAction(builtAction);
                    notificationManager.sendNotification(notificationData);

                } else if (oldState.isInConnectionState()) {
                    updateNotificationSettings(tag);
                }
            }
        }
    }

    @Override
    public void startPhoneFinder(@NonNull Tag tag) {
        // Example: if A was notified last and B starts, A's 1012 alert is cancelled first, which
        // also resets the field. If A starts again, no cancel happens.
        if (lastNotifiedTagId != null && !lastNotifiedTagId.equals(tag.getIdentifier())) {
            postNotification(1012, lastNotifiedTagId);
        }

        String title = resources.getString(AppResources.StringResources.findmate_label);
        String text = String.format(resources.getString(AppResources.StringResources.findmate_notification_text_phone_finder),
                        TagDisplayUtils.getDisplayName(context, tag));

        Intent intent = FindMateTagDetailsActivity.createIntent(context, tag.getIdentifier());

        final NotificationData notificationData = new NotificationData.NotificationDataBuilder(1012,
                AppResources.ResourceDrawable.ic_find_mate_tag, title, text)
                .setSoundResId(AppResources.ResourceRaw.find_mate_phone_notification_sound_long)
                .setVibrationPattern(VIBRATION_PATTERN)
                .build();
        notificationData.setTag(tag.getIdentifier());
        notificationData.setContentIntent(intent);

        TagNotificationAction action = new TagNotificationAction("disable.notification.smartPhoneFinder", tag.getIdentifier());
        // With a fixed request code and FLAG_UPDATE_CURRENT, every call reuses the same broadcast
        // PendingIntent and replaces its extras with the latest tag's action.
        PendingIntent pending = PendingIntent.getBroadcast(context, 0x3F4,  action, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Action builtAction = new NotificationCompat.Action.Builder(AppResources.ResourceDrawable.transparent_placeholder,
                context.getString(AppResources.StringResources.findmate_notification_deactivate_smartphone_finder), pending).build();
        notificationData.addAction(builtAction);

        // This is recorded before sending, so the next call for another tag knows which alert to
        // cancel.
        lastNotifiedTagId = tag.getIdentifier();
        notificationManager.sendNotification(notificationData);
    }

    @Override
    public void disableNotifications() {
        String title = resources.getString(AppResources.StringResources.findmate_label);
        String text = resources.getString(AppResources.StringResources.findmate_notification_text_bluetooth_disabled);
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);

        NotificationData notificationData = new NotificationData.NotificationDataBuilder(1011,
                AppResources.ResourceDrawable.ic_find_mate_tag, title, text)
                .build();
        notificationData.setContentIntent(intent);
        notificationManager.sendNotification(notificationData);
    }

    private void postNotification(int id, @Nullable String identifier) {
        // Despite its name, this method only cancels. For id 1012 it also resets the tracked tag,
        // whichever identifier was passed.
        notificationManager.cancelNotificationWithTag(id, identifier);

        if (id == 1012) {
            lastNotifiedTagId = null;
        }
    }
}

/*
 * Immutable record that NotificationCenter keeps per id. It holds the id for update and erase, and
 * the text, category and listener used when a click is reported.
 */
package com.sysalio.connected.internal.ui.notifcation;

import com.sysalio.connected.internal.ui.NotificationCenter;
import com.sysalio.connected.ui.widget.CarNotification;

/**
 * A notification of a car application's {@link NotificationCenter}.
 */
public class Notification {

    private final int mId;
    private final String mText;
    private final NotificationCenter.Category mCategory;
    private final CarNotification.OnNotificationClickListener mListener;

    /**
     * Title, type, style and duration are accepted but not stored; NotificationCenter sends them
     * to the car itself, and no getter returns them.
     */
    public Notification(int id, String title, String text, NotificationCenter.Category category,
            int type, int style, int duration,
            CarNotification.OnNotificationClickListener listener) {
        mId = id;
        mText = text;
        mCategory = category;
        mListener = listener;
    }

    public int getId() {
        return mId;
    }

    public String getText() {
        return mText;
    }

    public NotificationCenter.Category getCategory() {
        return mCategory;
    }

    public CarNotification.OnNotificationClickListener getListener() {
        return mListener;
    }
}

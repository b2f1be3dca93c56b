package com.sysalio.connected.internal.ui.notifcation;

import com.sysalio.connected.internal.ui.NotificationCenter;
import com.sysalio.connected.ui.widget.CarNotification;

/**
 * A notification of a car application's {@link NotificationCenter}.
 */
public class Notification {

    private final int mId;
    private final String mTitle;
    private final String mText;
    private final NotificationCenter.Category mCategory;
    private final int mType;
    private final int mStyle;
    private final int mDuration;
    private final CarNotification.OnNotificationClickListener mListener;

    public Notification(int id, String title, String text, NotificationCenter.Category category,
            int type, int style, int duration,
            CarNotification.OnNotificationClickListener listener) {
        mId = id;
        mTitle = title;
        mText = text;
        mCategory = category;
        mType = type;
        mStyle = style;
        mDuration = duration;
        mListener = listener;
    }

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getText() {
        return mText;
    }

    public NotificationCenter.Category getCategory() {
        return mCategory;
    }

    public int getType() {
        return mType;
    }

    public int getStyle() {
        return mStyle;
    }

    public int getDuration() {
        return mDuration;
    }

    public CarNotification.OnNotificationClickListener getListener() {
        return mListener;
    }
}

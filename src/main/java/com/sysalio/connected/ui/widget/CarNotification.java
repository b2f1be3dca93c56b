package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.NotificationCenter;
import com.sysalio.connected.internal.ui.property.PropertyBag;

/**
 * A notification as the car shows it in its notification center.
 */
public class CarNotification extends CarWidget {

    public interface OnNotificationClickListener {
        /**
         * @param notification the notification selected
         * @param id id of the notification in the notification center
         * @param category category of the notification
         */
        void onNotificationClick(CarNotification notification, int id,
                NotificationCenter.Category category);
    }

    public CarNotification(int id, String text, PropertyBag properties) {
        super(id, text, properties);
    }
}

package com.sysalio.connected.internal.ui;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.ui.notifcation.Notification;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.widget.CarNotification;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The car's notification center as one car application uses it.
 */
public class NotificationCenter {

    /** Category a notification is filed under in the car. */
    public enum Category {
        MESSAGE,
        CALL,
        NAVIGATION,
        WARNING,
        INFO
    }

    private static final Logger sLogger = Logger.getLogger("connected.library.notification");

    private final CarApplication mApplication;
    private final Map<Integer, Notification> mNotifications =
            new ConcurrentHashMap<Integer, Notification>();

    public NotificationCenter(CarApplication application) {
        mApplication = application;
    }

    /**
     * Creates a notification in the car; it is shown by {@link #update(Notification)}.
     *
     * @param type image id shown with the notification
     * @param style style of the notification
     * @param duration text id of the action the notification offers
     */
    public Notification createNotification(String title, String text, Category category, int type,
            int style, int duration, CarNotification.OnNotificationClickListener listener) {
        int id = remoting().notification_create(mApplication.getRhmiHandle(), title, text,
                category.ordinal(), type, style, duration);
        Notification notification = new Notification(id, title, text, category, type, style,
                duration, listener);
        mNotifications.put(id, notification);
        return notification;
    }

    /**
     * Shows the notification, or its new state, in the car.
     */
    public void update(Notification notification) {
        remoting().notification_update(mApplication.getRhmiHandle(), notification.getId());
    }

    public void eraseAndDestroy(Notification notification) {
        eraseAndDestroy(notification.getId(), notification.getCategory());
    }

    public void eraseAndDestroy(int id, Category category) {
        Notification notification = mNotifications.remove(id);
        if (notification == null) {
            sLogger.d("eraseAndDestroy(%d, %s): unknown notification", id, category);
        }
        remoting().notification_erase(mApplication.getRhmiHandle(), id);
    }

    /**
     * The car reports that the user selected the notification.
     */
    public void onNotificationClicked(int id, int actionId) {
        Notification notification = mNotifications.get(id);
        if (notification == null || notification.getListener() == null) {
            return;
        }
        CarNotification widget = new CarNotification(id, notification.getText(), null);
        notification.getListener().onNotificationClick(widget, id, notification.getCategory());
    }

    private BMWRemoting remoting() {
        BMWRemoting remoting = mApplication.getCarConnection().getRemoting();
        if (remoting == null) {
            throw new ConnectionException("Not connected to the car");
        }
        return remoting;
    }
}

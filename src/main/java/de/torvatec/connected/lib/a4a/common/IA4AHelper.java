/*
 * Declares the helper contract for driving car head-unit UI: putting text or images on widgets,
 * running work on the car thread, dialing, status bar icons and notifications, widget visibility
 * and enabled state, listeners, and preparing strings for display. In A4AHelper, most methods
 * check their arguments for null, call the platform widget or manager, and catch any Throwable so
 * that failures are logged as warnings instead of thrown. Calls share no state: the widget,
 * activity or application is passed in each time.
 */
package de.torvatec.connected.lib.a4a.common;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.ui.NotificationCenter;
import com.sysalio.connected.internal.ui.notifcation.Notification;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarNotification;
import com.sysalio.connected.ui.widget.CarRadioButtonGroup;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.ui.widget.CarWidget;

import java.util.List;

/**
 * IA4AHelper
 * <p/>
 * Helper interface containing all helper methods of A4AHelper
 * See A4AHelper for details.
 */

public interface IA4AHelper {
    // CAN*** Posting message to widget
    void postMessage(CarWidget widget, Object message);

    /**
     * In A4AHelper, only CarLabel and CarButton accept a formatted id, and a null or empty
     * argument array makes it log and return without setting text.
     */
    void postMessage(CarWidget widget, int messageId, Object... messArgs);

    /**
     * No null check or catch wraps this call, so any exception reaches the caller.
     */
    void postRunnable(CarContext carContext, Runnable runnable);
    // END >> CAN*** Posting message to widget

    // CAN*** Calling number
    void callNumber(CarApplication carApplication, @Nullable String number);
    // END >> CAN*** Calling number

    // CAN*** Notification center
    void showStatusBarIcon(@NonNull CarApplication carApplication, int resourceId);

    void hideStatusBarIcon(@NonNull CarApplication carApplication);

    /**
     * Returns null if creating the notification or the update that displays it throws, so check
     * for null before keeping it for destroyNotification.
     */
    @Nullable
    Notification createNotificationInNotificationCenter(@NonNull CarApplication carApplication,
                                                        @NonNull String title, @NonNull String text,
                                                        @NonNull NotificationCenter.Category category,
                                                        int type, int style, int duration,
                                                        @Nullable CarNotification.OnNotificationClickListener listener);

    void destroyNotification(@NonNull CarApplication carApplication, @NonNull Notification notification);
    // END >> CAN*** Notification center


    // CAN*** Changing Widget elements values, properties
    void setAdapter(CarList list, CarListAdapter<?> carListAdapter);

    /**
     * An imageId of -1 sets a fixed image resource and skips the tooltip, -2 leaves both image and
     * tooltip alone, and any other id sets the image plus the tooltip unless tooltipId is -1;
     * status then sets both enabled and selectable.
     */
    void setToolbarButtonEnabledStatus(CarToolbarButton toolbarButton, boolean status, int imageId, int tooltipId);

    void setButtonIcon(@Nullable CarButton button, int imageId);

    void setButtonTooltip(@Nullable CarToolbarButton toolbarButton, int tootlipTextId);

    /**
     * Null entries are skipped, but the list itself is iterated directly and must be non-null.
     */
    void setElementsVisibility(List<? extends CarWidget> elements, boolean status);

    /**
     * Each id is looked up through carActivity.findWidgetById, so both carActivity and the list
     * must be non-null.
     */
    void setElementsVisibilityById(CarActivity carActivity, List<Integer> elementsIds, boolean status);

    void setElementVisibility(CarWidget element, boolean status);

    void setElementEnabled(CarWidget element, boolean status);

    /**
     * Both flags follow status, unlike setButtonStatus, which always leaves the button selectable.
     */
    void setElementEnabledAndSelectable(CarWidget element, boolean status);
    // END >> CAN*** Changing Widget elements values, properties


    // CAN*** Focus, starting elements
    void focus(CarActivity carActivity, int id);

    void startWaitingAnimation(CarLabel carLabel);

    void stopWaitingAnimation(CarLabel carLabel);
    // END >> CAN*** Focus, starting elements


    // CAN*** setButtonStatus
    void setButtonStatus(CarButton carButton, boolean status);
    // END >> CAN*** setButtonStatus


    // CAN*** On*** Listeners
    void setOnClickListener(CarButton carButton, CarButton.OnClickListener carButtonOnClickListener);

    void setOnItemClickListener(CarList carList, CarList.OnItemClickListener carListOnItemClickListener);

    void setOnItemSelectedListener(CarList carList, CarList.OnItemSelectedListener carListOnItemSelectedListener);

    /**
     * A null times value is sent as an empty string.
     */
    void setListEntertainmentDetailsPreview(CarList carList, @Nullable String times, int position);

    /**
     * The y position comes before x in the argument order.
     */
    void changeImagePosition(CarImage carImage, int positionY, int positionX);

    void setOnCheckedChangedListener(CarRadioButtonGroup carRadioButtonGroup, CarRadioButtonGroup.OnCheckedChangedListener carRadioButtonGroupOnCheckedChangedListener);

    void checkRadioButtonGroupItem(CarRadioButtonGroup carRadioButtonGroup, int buttonID);
    // END >> CAN*** On*** Listeners

    // CAN*** Strings

    @Nullable
    String stripEmojiCharacters(@Nullable String str);

    /**
     * Example: null, "" or "   " return "--", while " a " is returned unchanged and untrimmed;
     * postMessage on a CarLabel strips emoji first and then applies this.
     */
    @NonNull
    String stringForHeadUnit(@Nullable String inVehicleString);


    // END >> CAN*** Strings

}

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
import com.sysalio.connected.ui.widget.CarRadioButton;
import com.sysalio.connected.ui.widget.CarRadioButtonGroup;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.ui.widget.CarView;
import com.sysalio.connected.ui.widget.CarWidget;

import de.torvatec.connected.lib.common.util.StringUtils;

import java.io.InputStream;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A4AHelper
 * <p/>
 * Helper Class containing code for A4A, concentrated in one class.
 */

public class A4AHelper implements IA4AHelper {

    /**
     * One shared logger named "a4a" is used rather than a per-class logger. Every helper here
     * catches Throwable, including Errors, logs it and returns normally, so callers never see a
     * failure from the car widgets.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * These are sentinel values for setToolbarButtonEnabledStatus. NO_IMAGE and NO_TOOLTIP share
     * -1 and KEEP_IMAGE is -2, so a real resource id with either value cannot be passed through.
     */
    private static final int NO_IMAGE = -1;
    private static final int NO_TOOLTIP = -1;
    private static final int KEEP_IMAGE = -2;

    // CAN*** Posting message to widget
    /**
     * Posts a message to a widget.
     * If the widget is not a supported CarWidget or the message is not of a supported type,
     * nothing will be done.
     * Warns in case something wrong happens.
     *
     * @param widget
     * @param message
     */
    @Override
    public void postMessage(CarWidget widget, Object message) {
        // The instanceof chain is checked in order, and the first match wins. A widget matching
        // several types is handled only by its earliest branch.
        if (widget == null) {
            LOGGER.warn("Widget is null. Return.");
            return;
        }

        if (message == null) {
            LOGGER.warn("Message is null. Return");
            return;
        }

        // Check type of CarWidget
        if (widget instanceof CarLabel) {
            try {
                // If message is Integer, parse CarWidget.setText(int id)
                if (message instanceof Integer) {
                    ((CarLabel) widget).setText(((Integer) message).intValue());
                }
                // If message is String, parse CarWidget.setText(String text)
                else if (message instanceof String) {
                    // Emoji are stripped before the empty check, so a label text made only of
                    // symbols ends up as "--" rather than a blank label. Example: a lone emoji
                    // becomes "" and then "--". Only CarLabel strings are sanitized; CarView,
                    // CarButton and CarRadioButton receive strings unchanged.
                    final String messageValue = stringForHeadUnit(stripEmojiCharacters((String) message));
                    ((CarLabel) widget).setText(messageValue);
                } else {
                    LOGGER.warn("Unknown message type.");
                }
            } catch (Throwable e) {
                LOGGER.warn("Unable to send message to car widget. (CarLabel)", e);
            }
        } else if (widget instanceof CarImage) {
            try {
                // If message is Integer, parse CarImage.setImage(int id)
                if (message instanceof Integer) {
                    ((CarImage) widget).setImage(((Integer) message).intValue());
                }
                // If message is InputStream or byte array, parse CarImage.setImage with the image data
                else if (message instanceof InputStream) {
                    ((CarImage) widget).setImage((InputStream) message);
                } else if (message instanceof byte[]) {
                    ((CarImage) widget).setImage((byte[]) message);
                } else {
                    LOGGER.warn("Unknown message type.");
                }
            } catch (Throwable e) {
                LOGGER.warn("Unable to send message to car widget. (CarImage)", e);
            }
        } else if (widget instanceof CarView) {
            try {
                // If message is Integer, parse CarWidget.setText(int id)
                if (message instanceof Integer) {
                    ((CarView) widget).setText(((Integer) message).intValue());
                }
                // If message is String, parse CarWidget.setText(String text)
                else if (message instanceof String) {
                    ((CarView) widget).setText((String) message);
                } else {
                    LOGGER.warn("Unknown message type.");
                }
            } catch (Throwable e) {
                LOGGER.warn("Unable to send message to car widget. (CarView)", e);
            }
        } else if (widget instanceof CarButton) {
            try {
                // If message is Integer, parse CarWidget.setText(int id)
                if (message instanceof Integer) {
                    ((CarButton) widget).setText(((Integer) message).intValue());
                }
                // If message is String, parse CarWidget.setText(String text)
                else if (message instanceof String) {
                    ((CarButton) widget).setText((String) message);
                } else {
                    LOGGER.warn("Unknown message type.");
                }
            } catch (Throwable e) {
                LOGGER.warn("Unable to send message to car widget. (CarButton)", e);
            }
        } else if (widget instanceof CarRadioButton) {
            try {
                // If message is Integer, parse CarWidget.setText(int id)
                if (message instanceof Integer) {
                    ((CarRadioButton) widget).setText(((Integer) message).intValue());
                }
                // If message is String, parse CarWidget.setText(String text)
                else if (message instanceof String) {
                    ((CarRadioButton) widget).setText((String) message);
                } else {
                    LOGGER.warn("Unknown message type.");
                }
            } catch (Throwable e) {
                LOGGER.warn("Unable to send message to car widget. (CarRadioButton)", e);
            }
        }
        // Add, if needed, more type checks here!
        else {
            LOGGER.warn("Unsupported widget type.");
        }
    }

    /**
     * Posts a message with arguments to a widget.
     * If the widget is not a CarLabel or CarButton or the args array is null or empty,
     * nothing will be done.
     * Warns in case something wrong happens.
     *
     * @param widget    The CarWidget
     * @param messageId The message id
     * @param messArgs  Arguments for message to fill format identifiers.
     */
    @Override
    public void postMessage(CarWidget widget, int messageId, Object... messArgs) {
        if (widget == null) {
            LOGGER.warn("Widget is null. Return");
            return;
        }
        // An empty varargs array is rejected too. A call such as postMessage(w, 5) with no
        // arguments does not reach this overload: Java boxes the int and picks
        // postMessage(CarWidget, Object), which treats it as a resource id.
        if (messArgs == null || messArgs.length == 0) {
            LOGGER.warn("Args is null. Return");
            return;
        }
        // Check type of CarWidget
        if (widget instanceof CarLabel) {
            try {
                ((CarLabel) widget).setText(messageId, messArgs);
            } catch (Throwable e) {
                LOGGER.warn("Unable to send message with args to car widget. (CarLabel)", e);
            }
        } else if (widget instanceof CarButton) {
            try {
                ((CarButton) widget).setText(messageId, messArgs);
            } catch (Throwable e) {
                LOGGER.warn("Unable to send message with args to car widget. (CarLabel)", e);
            }
        }
        // Add, if needed, more type checks here!
        else {
            LOGGER.warn("Unsupported widget type.");
        }
    }


    /**
     * This Method runs the Runnable on the car thread of the CarContext.
     *
     * @param carContext The valid car context.
     * @param runnable   The runnable to be executed.
     */
    @Override
    public void postRunnable(CarContext carContext, Runnable runnable) {
        // There is no null check or catch here, unlike the other helpers. A null carContext or an
        // exception from runOnCarThread reaches the caller.
        carContext.runOnCarThread(runnable);
    }
    // END >> CAN*** Posting message to widget


    // CAN*** Calling number
    /**
     * This Method makes the call to the given number.
     * Will warn if something is wrong.
     *
     * @param carApplication The valid car application.
     * @param number         The number to be called. If null or empty, only a warning is logged.
     */
    @Override
    public void callNumber(CarApplication carApplication, @Nullable String number) {
        // A null application, a null number and an empty number all end in the same warning, and
        // no call is attempted.
        if ((carApplication != null) && (!StringUtils.isEmpty(number))) {
            try {
                carApplication.getContactsManager().callNumber(number);
            } catch (Throwable e) {
                LOGGER.warn("Unable to call number.", e);
            }
        } else {
            LOGGER.warn("Unable to call number. Context or number is null");
        }
    }
    // END >> CAN*** Calling number


    // CAN*** Notification center
    /**
     * Show an icon on the status bar.
     *
     * @param carApplication
     * @param resourceId     Resource id of the icon to display.
     */
    @Override
    public void showStatusBarIcon(@NonNull CarApplication carApplication, int resourceId) {
        try {
            carApplication.getHmiManager().showStatusBarIcon(resourceId);
        } catch (Throwable e) {
            LOGGER.warn("Unable to show status bar icon", e);
        }
    }

    /**
     * Hide an icon from the status bar.
     *
     * @param carApplication
     */
    @Override
    public void hideStatusBarIcon(@NonNull CarApplication carApplication) {
        try {
            carApplication.getHmiManager().hideStatusBarIcon();
        } catch (Throwable e) {
            // This logs at debug without the exception, because a failure is expected when no icon
            // is shown.
            LOGGER.debug("Could not hide status bar icon. This might " +
                    "happen if none is currently visible. No problem.");
        }
    }

    /**
     * Creates a new notification in the notification center and displays it.
     *
     * @param carApplication app
     * @param title          title
     * @param text           text
     * @param category       category
     * @param type           type
     * @param style          style
     * @param duration       duration
     * @param listener       listener
     * @return Returns the new notification, or null if it could not be displayed.
     */
    @Override
    @Nullable
    public Notification createNotificationInNotificationCenter(@NonNull CarApplication carApplication,
                                                               @NonNull String title, @NonNull String text,
                                                               @NonNull NotificationCenter.Category category,
                                                               int type, int style, int duration,
                                                               @Nullable CarNotification.OnNotificationClickListener listener) {
        // The result is non-null only if both create and update succeeded. A notification created
        // but not displayed is dropped, so callers only ever hold displayed ones.
        Notification notification = null;
        try {
            NotificationCenter notificationCenter = carApplication.getNotificationCenter();
            notification = notificationCenter.createNotification(title, text, category, type, style,
                    duration, listener);

            // Displays the notification
            notificationCenter.update(notification);
        } catch (Throwable e) {
            LOGGER.warn("Unable to display notification", e);
            notification = null;
        }

        return notification;
    }

    /**
     * Erases and destroys the given notification in the NotificationCenter
     *
     * @param carApplication current CarApplication
     * @param notification   notification to destroy
     */
    @Override
    public void destroyNotification(@NonNull CarApplication carApplication, @NonNull Notification notification) {
        try {
            NotificationCenter center = carApplication.getNotificationCenter();
            center.eraseAndDestroy(notification);
        } catch (Throwable e) {
            LOGGER.warn("Could not destroy all notifications", e);
        }
    }
    // END >> CAN*** Notification center


    // CAN*** Changing Widget elements values, properties
    /**
     * Sets an adapter to the list.
     *
     * @param list
     * @param carListAdapter
     */
    @Override
    public void setAdapter(CarList list, CarListAdapter<?> carListAdapter) {
        if (list == null) {
            LOGGER.warn("Widget is null. Return.");
            return;
        }

        if (carListAdapter == null) {
            LOGGER.warn("Adapter is null. Return.");
            return;
        }

        try {
            list.setAdapter(carListAdapter);
        } catch (Throwable e) {
            LOGGER.warn("Unable to set car list adapter", e);
        }
    }

    /**
     * Sets the enabled/ selectable status of a toolbar button. With imageId -1 the image is replaced
     * by the _1PIXEL image, with -2 the image is kept, otherwise the given image (and tooltip) is set.
     *
     * @param toolbarButton
     * @param status
     * @param imageId
     * @param tooltipId
     */

    @Override
    public void setToolbarButtonEnabledStatus(CarToolbarButton toolbarButton, boolean status, int imageId, int tooltipId) {

        if (toolbarButton == null) {
            LOGGER.warn("Button is null. Return.");
            return;
        }

        // The tooltip is applied only when a new image is set. With -1 or -2 the tooltipId
        // argument is ignored.
        if (NO_IMAGE == imageId) {
            // If Image Id is -1, replace the image with the _1PIXEL image
            try {
                // The literal 129 is passed here, not a named constant. Keep it in step with the
                // image this branch is meant to show.
                toolbarButton.setImage(129);
            } catch (Throwable e) {
                LOGGER.warn("Unable to set car toolbar button image to _1PIXEL.", e);
            }
        } else if (KEEP_IMAGE != imageId) {
            // If it is != -2 set the image
            try {
                toolbarButton.setImage(imageId);

                // If Tooltip Id is != -1, then it is there to set the tooltip - if == -1, then no tooltip should be set.
                if (NO_TOOLTIP != tooltipId){
                    // This shares the image's try block, so a tooltip failure is logged as an
                    // image failure, and a failed setImage skips the tooltip.
                    toolbarButton.setToolTipText(tooltipId);
                }

            } catch (Throwable e) {
                LOGGER.warn("Unable to set car toolbar button image.", e);
            }
        }

        // Enable/ disable and state selectable/ non-selectable
        try {
            // This runs in its own try block, so an image failure still lets the button be enabled
            // or disabled. setElementEnabled catches its own errors, so this catch only covers
            // setSelectable. The single status flag drives both enabled and selectable.
            setElementEnabled(toolbarButton, status);
            toolbarButton.setSelectable(status);
        } catch (Throwable e) {
            LOGGER.warn("Unable to enable car toolbar button.", e);
        }

    }

    /**
     * Sets a buttons icon to the given resource.
     *
     * @param button
     * @param imageId
     */
    @Override
    public void setButtonIcon(@Nullable CarButton button, int imageId) {

        if (button == null) {
            LOGGER.warn("Button is null. Return.");
            return;
        }

        // -1 makes this helper skip the call, whereas setToolbarButtonEnabledStatus replaces the
        // image. -2 has no special meaning here and goes to setImage.
        if (imageId == -1) {
            LOGGER.warn("Icon id is -1. Return.");
            return;
        }

        try {
            button.setImage(imageId);
        } catch (Throwable e) {
            LOGGER.warn("Unable to set car button image.", e);
        }

    }

    /**
     * Sets a buttons tooltip to the given string resource.
     *
     * @param toolbarButton
     * @param tootlipTextId
     */
    @Override
    public void setButtonTooltip(@Nullable CarToolbarButton toolbarButton, int tootlipTextId) {

        if (toolbarButton == null) {
            LOGGER.warn("Button is null. Return.");
            return;
        }

        // -1 means no tooltip, matching NO_TOOLTIP. Any other value is passed on.
        if (tootlipTextId == -1) {
            LOGGER.warn("Tooltip id is -1. Return.");
            return;
        }

        try {
            toolbarButton.setToolTipText(tootlipTextId);
        } catch (Throwable e) {
            LOGGER.warn("Unable to set car button tooltip via id.", e);
        }

    }

    /**
     * Sets visibility of the given CarWidgets, skipping null entries
     *
     * @param elements
     * @param status
     */
    @Override
    public void setElementsVisibility(List<? extends CarWidget> elements, boolean status) {
        // A null list throws before the loop and is not caught. Null entries are skipped, and each
        // widget is handled separately, so one failure does not stop the rest.
        for (CarWidget element : elements) {

            if (element != null) {

                try {
                    setElementVisibility(element, status);
                } catch (Throwable e) {
                    LOGGER.warn("Unable to set elements visibility.", e);
                }

            }

        }
    }

    /**
     * Sets visibility of the CarWidgets given by ID
     *
     * @param carActivity
     * @param elementsIds
     * @param status
     */
    @Override
    public void setElementsVisibilityById(CarActivity carActivity, List<Integer> elementsIds, boolean status) {

        // A null carActivity, a null list or a null Integer entry throws an uncaught
        // NullPointerException. A widget id that findWidgetById cannot resolve only logs a warning
        // in setElementVisibility.
        for (int id : elementsIds) {
            setElementVisibility(carActivity.findWidgetById(id), status);
        }

    }

    /**
     * Sets visibility of any CarWidget
     *
     * @param element
     * @param status
     */
    @Override
    public void setElementVisibility(CarWidget element, boolean status) {

        if (element == null) {
            LOGGER.warn("Element is null. Return.");
            return;
        }

        try {
            element.setVisible(status);
        } catch (Throwable e) {
            LOGGER.warn("Unable to set element visibility.", e);
        }

    }

    /**
     * Sets enable of any CarWidget
     *
     * @param element
     * @param status
     */
    @Override
    public void setElementEnabled(CarWidget element, boolean status) {

        if (element == null) {
            LOGGER.warn("Element is null. Return.");
            return;
        }

        try {
            element.setEnabled(status);
        } catch (Throwable e) {
            LOGGER.warn("Unable to set element enabled status.", e);
        }

    }


    /**
     * Sets enable and selectable of any CarWidget
     *
     * @param element
     * @param status
     */
    @Override
    public void setElementEnabledAndSelectable(CarWidget element, boolean status) {

        if (element == null) {
            LOGGER.warn("Element is null. Return.");
            return;
        }

        try {
            // If enabling fails, it is caught inside setElementEnabled, and selectable is still
            // set.
            setElementEnabled(element, status);
            element.setSelectable(status);
        } catch (Throwable e) {
            LOGGER.warn("Unable to set element enabled status.", e);
        }
    }
    // END >> CAN*** Changing Widget elements values, properties


    // CAN*** Focus, starting elements
    /**
     * CarActivity selects provided widget
     *
     * @param carActivity
     * @param id
     */
    @Override
    public void focus(CarActivity carActivity, int id) {

        if (carActivity == null) {
            LOGGER.warn("Activity is null. Return.");
            return;
        }

        try {
            carActivity.selectWidget(id);
        } catch (Throwable e) {
            LOGGER.warn("Unable to focus on element id: " + id, e);
        }

    }


    /**
     * Starts the waiting animation of the label.
     *
     * @param carLabel
     */
    @Override
    public void startWaitingAnimation(CarLabel carLabel) {
        if (carLabel == null) {
            LOGGER.warn("Label is null. Return.");
            return;
        }

        try {
            carLabel.startWaitingAnimation();
        } catch (Throwable e) {
            LOGGER.warn("Unable to start label waiting animation.", e);
        }
    }

    /**
     * Stops the waiting animation of the label.
     *
     * @param carLabel
     */
    @Override
    public void stopWaitingAnimation(CarLabel carLabel) {
        if (carLabel == null) {
            LOGGER.warn("Label is null. Return.");
            return;
        }

        try {
            carLabel.stopWaitingAnimation();
        } catch (Throwable e) {
            LOGGER.warn("Unable to stop label waiting animation.", e);
        }
    }


    // END >> CAN*** Focus, starting elements


    // CAN*** setButtonStatus
    /**
     * Sets button enabled status; the button always stays selectable
     *
     * @param carButton
     * @param status
     */
    @Override
    public void setButtonStatus(CarButton carButton, boolean status) {

        if (carButton == null) {
            LOGGER.warn("Button is null. Return.");
            return;
        }

        try {
            // Selectable is always forced to true, whatever the status, so a disabled button can
            // still be focused.
            carButton.setEnabled(status);
            carButton.setSelectable(true);
        } catch (Throwable e) {
            LOGGER.warn("Unable to set car button status.", e);
        }
    }
    // END >> CAN*** setButtonStatus


    // CAN*** On*** Listeners
    /**
     * setOnClickListener simple helper for boilerplate
     *
     * @param carButton
     * @param carButtonOnClickListener
     */
    @Override
    public void setOnClickListener(CarButton carButton, CarButton.OnClickListener carButtonOnClickListener) {
        if (carButton == null) {
            LOGGER.warn("Button is null. Return.");
            return;
        }

        if (carButtonOnClickListener == null) {
            LOGGER.warn("Listener is null. Return.");
            return;
        }

        try {
            carButton.setOnClickListener(carButtonOnClickListener);
        } catch (Throwable e) {
            LOGGER.warn("Unable to set car button onclicklistener.", e);
        }
    }

    /**
     * setOnItemClickListener simple helper for boilerplate
     *
     * @param carList
     * @param carListOnItemClickListener
     */
    @Override
    public void setOnItemClickListener(CarList carList, CarList.OnItemClickListener carListOnItemClickListener) {
        if (carList == null) {
            LOGGER.warn("List is null. Return.");
            return;
        }

        if (carListOnItemClickListener == null) {
            LOGGER.warn("Listener is null. Return.");
            return;
        }

        try {
            carList.setOnItemClickListener(carListOnItemClickListener);
        } catch (Throwable e) {
            LOGGER.warn("Unable to set car list item onclicklistener.", e);
        }
    }

    /**
     * setOnItemSelectedListener simple helper for boilerplate
     *
     * @param carList
     * @param carListOnItemSelectedListener
     */
    @Override
    public void setOnItemSelectedListener(CarList carList, CarList.OnItemSelectedListener carListOnItemSelectedListener) {

        if (carList == null) {
            LOGGER.warn("List is null. Return.");
            return;
        }

        if (carListOnItemSelectedListener == null) {
            LOGGER.warn("Listener is null. Return.");
            return;
        }

        try {
            carList.setOnItemSelectedListener(carListOnItemSelectedListener);
        } catch (Throwable e) {
            LOGGER.warn("Unable to set car list item onclicklistener.", e);
        }
    }


    /**
     * A4A Update list details preview.
     *
     * @param carList
     * @param times (null is sent as an empty string)
     * @param position
     */
    @Override
    public void setListEntertainmentDetailsPreview(CarList carList, @Nullable String times, int position) {

        if (carList == null) {
            LOGGER.warn("List is null. Return.");
            return;
        }

        try {
            // Null becomes an empty string here, not "--" as in stringForHeadUnit.
            carList.updateEntertainmentDetailsPreview(times == null ? "" : times, position);
        } catch (Throwable e) {
            LOGGER.warn("Unable to set element visibility.", e);
        }
    }


    /**
     * CarImage changes y and x position to the provided values
     *
     * @param carImage
     * @param positionY
     * @param positionX
     */
    @Override
    public void changeImagePosition(CarImage carImage, int positionY, int positionX) {

        if (carImage == null) {
            LOGGER.warn("Image is null. Return.");
            return;
        }

        try {
            // Y is set before X. If setting Y throws, X keeps its old value.
            carImage.setPositionY(positionY);
            carImage.setPositionX(positionX);
        } catch (Throwable e) {
            LOGGER.warn("Unable to set image y position.", e);
        }

    }

    /**
     * setOnCheckedChangedListener simple helper for boilerplate
     *
     * @param carRadioButtonGroup
     * @param carRadioButtonGroupOnCheckedChangedListener
     */
    @Override
    public void setOnCheckedChangedListener(CarRadioButtonGroup carRadioButtonGroup, CarRadioButtonGroup.OnCheckedChangedListener carRadioButtonGroupOnCheckedChangedListener) {

        if (carRadioButtonGroup == null) {
            LOGGER.warn("RadioButtonGroup is null. Return.");
            return;
        }

        if (carRadioButtonGroupOnCheckedChangedListener == null) {
            LOGGER.warn("Listener is null. Return.");
            return;
        }

        try {
            carRadioButtonGroup.setOnCheckedChangedListener(carRadioButtonGroupOnCheckedChangedListener);
        } catch (Throwable e) {
            LOGGER.warn("Unable to set car radio button group oncheckedchangedlistener.", e);
        }
    }

    /**
     * sets special radio button checked
     *
     * @param carRadioButtonGroup
     * @param buttonID
     */
    @Override
    public void checkRadioButtonGroupItem(CarRadioButtonGroup carRadioButtonGroup, int buttonID) {

        if (carRadioButtonGroup == null) {
            LOGGER.warn("RadioButtonGroup is null. Return.");
            return;
        }

        try {
            carRadioButtonGroup.check(buttonID);
        } catch (Throwable e) {
            LOGGER.warn("Unable to check radio button group item.", e);
        }
    }
    // END >> CAN*** On*** Listeners


    // CAN*** Strings
    /**
     * Strips emoji (other symbol) characters from a string
     *
     * @param str String possibly contaminated by emoji characters.
     * @return strippedString Cleaned string.
     */
    @Override
    @Nullable
    public String stripEmojiCharacters(@Nullable String str) {
        // Null input gives null output. Only non-null strings are filtered.
        String modString = null;
        if (str != null) {
            try {
                // \p{IsSo} is the Unicode "Other Symbol" category, which covers most emoji. On a
                // PatternSyntaxException the input is returned unchanged rather than null.
                modString = str.replaceAll("[\\p{IsSo}]", "");
            } catch (PatternSyntaxException p) {
                modString = str;
            }
        }

        return modString;
    }

    /**
     * Replaces an empty string or a string containing only whitespaces
     * by a double hyphen, that will show as '--' in the head unit.
     *
     * @param inVehicleString The string to be displayed in vehicle
     * @return inVehicleString The same string when non-null, non-whitespace;
     *                         otherwise "--"
     */
    @Override
    @NonNull
    public String stringForHeadUnit(@Nullable String inVehicleString) {
        // The trim() call relies on isEmpty having already rejected null through the short-circuit
        // ||. Example: "   " gives "--", while " a " is returned as is, untrimmed.
        return StringUtils.isEmpty(inVehicleString) || "".equals(inVehicleString.trim()) ? "--" : inVehicleString;
    }

    // END >> CAN*** Strings

}

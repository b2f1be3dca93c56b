/*
 * Car screen offering three canned email messages. onCreate injects the resources and the message
 * relay and looks up the three buttons. Each onStart sets the button labels from string resources
 * and attaches click listeners. A click pushes the matching resource string into the relay, which
 * is how the chosen message reaches whatever subscribes to it. Widget text is set on the car
 * thread, and failures there are logged instead of thrown.
 */
package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views;

import android.content.res.Resources;
import android.os.Bundle;

import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.jakewharton.rxrelay.Relay;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class A4AEmailMessageSelectionCarActivity extends CarActivity {

    /**
     * A single logger named "a4a" rather than one per class; here it is used only for car-thread
     * failures.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    Resources resources;

    /**
     * Receives the selected message text; this screen only writes to it.
     */
    Relay<String, String> emailMessageRelay;

    private CarButton runningLateButton;
    private CarButton startWithoutMeButton;
    private CarButton needToRescheduleButton;

    @Override
    public int getStateId() {
        return 17;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ConnectedApplication.getInstance().getAppComponent().inject(this);
        setHMIItemsReady();
    }

    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);
        setupViews();
        setButtonActions();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // HMI widget ids of this state
    private void setHMIItemsReady() {
        runningLateButton = (CarButton) findWidgetById(81);
        startWithoutMeButton = (CarButton) findWidgetById(82);
        needToRescheduleButton = (CarButton) findWidgetById(83);
    }

    private void setupViews() {
        // The button labels and the strings pushed on click come from the same resource ids, so
        // the text sent matches the button the user pressed.
        setButtonText(runningLateButton, resources.getString(AppResources.StringResources.a4a_email_message_running_late));
        setButtonText(startWithoutMeButton, resources.getString(AppResources.StringResources.a4a_email_message_start_without_me));
        setButtonText(needToRescheduleButton, resources.getString(AppResources.StringResources.a4a_email_message_need_to_reschedule));
    }

    private void setButtonActions() {
        runningLateButton.setOnClickListener(getOnClickEventHandlers(runningLateButton));
        startWithoutMeButton.setOnClickListener(getOnClickEventHandlers(startWithoutMeButton));
        needToRescheduleButton.setOnClickListener(getOnClickEventHandlers(needToRescheduleButton));
    }

    /**
     * Picks a listener by comparing the button reference against the three fields, and returns
     * null for any other button, so it relies on setHMIItemsReady having filled those fields
     * first.
     */
    private CarButton.OnClickListener getOnClickEventHandlers(CarButton button) {
        if (button == runningLateButton) {
            return new CarButton.OnClickListener() {
                @Override
                public void onClick(CarButton button) {
                    // The string is read again at click time rather than captured, so it follows
                    // the current resources.
                    emailMessageRelay.call(resources.getString(AppResources.StringResources.a4a_email_message_running_late));
                }
            };
        } else if (button == startWithoutMeButton) {
            return new CarButton.OnClickListener() {
                @Override
                public void onClick(CarButton button) {
                    emailMessageRelay.call(resources.getString(AppResources.StringResources.a4a_email_message_start_without_me));
                }
            };
        } else if (button == needToRescheduleButton) {
            return new CarButton.OnClickListener() {
                @Override
                public void onClick(CarButton button) {
                    emailMessageRelay.call(resources.getString(AppResources.StringResources.a4a_email_message_need_to_reschedule));
                }
            };
        }
        return null;
    }


    private void setButtonText(final CarButton carButton, final String text) {
        runOnCarThread(new Runnable() {
            @Override
            public void run() {
                carButton.setText(text);
            }
        });
    }

    /**
     * Any exception from posting the task is caught and logged as a warning, so a failure to
     * update a label does not escape onStart.
     */
    private void runOnCarThread(Runnable task) {
        try {
            getCarApplication().runOnCarThread(task);
        } catch (Exception e) {
            LOGGER.warn("Failed to run task on car thread", e);
        }
    }
}

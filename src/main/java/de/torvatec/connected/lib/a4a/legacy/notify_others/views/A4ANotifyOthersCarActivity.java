package de.torvatec.connected.lib.a4a.legacy.notify_others.views;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sysalio.connected.Connected;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarLabel;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.common.A4AMessagesForMeetingsConstants;
import de.torvatec.connected.lib.a4a.legacy.next_trip.views.A4ANextTripCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.models.IMessageData;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4ANotifyOthersViewModel;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.sms.SmsResult;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The Class A4ANotifyOthersCarActivity.
 * <p>
 * It sends a message about the current trip to a recipient.
 * <p>
 * The recipient phone number is taken from the static {@link #phoneNumber} field.
 */
public class A4ANotifyOthersCarActivity extends CarActivity {

    /**
     * The logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * Public static field to communicate the activity to which we need to return
     * when the operation is finished.
     */
    public static Class<? extends CarActivity> returnToActivity = A4ANextTripCarActivity.class;


    /**
     * We have to receive the recipient phone here.
     */
    public static String phoneNumber;

    /**
     * The view model behind this UI.
     */
    IA4ANotifyOthersViewModel viewModel;

    /**
     * The reference to a4a helper class.
     */
    IA4AHelper a4aHelper;

    /**
     * The subscription for managing RX subscriptions.
     */
    CompositeSubscription subscription;

    /**
     * The sending message car label.
     */
    private CarLabel sendingMessageLabel;

    /**
     * The user will arrive car label.
     */
    private CarLabel userWillArriveLabel;

    /**
     * The trip information car label 1.
     */
    private CarLabel tripInformationLabel1;

    /**
     * The trip information car label 2.
     */
    private CarLabel tripInformationLabel2;

    /**
     * The trip information car label 3.
     */
    private CarLabel tripInformationLabel3;

    /**
     * The sent by twilio label.
     */
    private CarLabel sentByTwilioLabel;

    /**
     * The sent by twilio with image label.
     */
    private CarLabel sentByTwilioWithImageLabel;

    /**
     * The sent by twilio without image label.
     */
    private CarLabel sentByTwilioWithoutImageLabel;

    /**
     * The message unsuccessful label.
     */
    private CarLabel messageUnsuccessfulLabel;

    /**
     * The recipient unsubscribed label.
     */
    private CarLabel recipientUnsubscribedLabel;

    /**
     * The please try again label.
     */
    private CarLabel pleaseTryAgainLabel;

    /**
     * The message ok button.
     */
    private CarButton messageOkButton;


    @Override
    public int getStateId() {
        return 11;
    }

    /**
     * Injection must run first: findCarWidgets asks viewModel for a widget id and
     * setClickListeners goes through a4aHelper, and both fields stay null until inject returns.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        ConnectedApplication
                .getInstance()
                .getAppComponent()
                .inject(this);

        // find the CarWidgets
        findCarWidgets();

        // set the buttons to listen to the click
        setClickListeners();
    }

    @Override
    public void onStart(final Bundle bundle) {
        super.onStart(bundle);
    }

    /**
     * Every item starts hidden, including the sending label. onResume shows that label only when a
     * recipient number is set.
     */
    @Override
    public void onPreview(final Bundle bundle) {
        super.onPreview(bundle);

        a4aHelper.setElementVisibility(sendingMessageLabel, false);
        a4aHelper.setElementsVisibility(Arrays.asList(userWillArriveLabel,
                        tripInformationLabel1,
                        tripInformationLabel2,
                        tripInformationLabel3,
                        sentByTwilioWithImageLabel,
                        sentByTwilioWithoutImageLabel,
                        messageUnsuccessfulLabel,
                        recipientUnsubscribedLabel,
                        pleaseTryAgainLabel,
                        messageOkButton
                ),
                false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The number is read from the static field, not from the start bundle, so it must be
        // assigned before this state resumes. A null or empty number sends nothing and changes no
        // item.
        if (StringUtils.isNotEmpty(phoneNumber)) {
            setHMIItemsReady();

            // send the notification after that
            intiViewModel(phoneNumber);
        } else {
            LOGGER.debug("No recipient phone data set. Show the previous state.");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * deinit pairs with the init that intiViewModel calls on resume. The subscription holder that
     * sendMessage adds to is handled before it.
     */
    @Override
    public void onStop() {
        subscription.clear();
        viewModel.deinit();

        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Gets the phone number from state transfer data.
     *
     * @param stateTransferData the state transfer data
     * @return the phone number from data, or null if it couldn't be obtained.
     */
    @Nullable
    private String getPhoneNumberFromData(@Nullable Bundle stateTransferData) {
        if (stateTransferData != null && !stateTransferData.isEmpty()) {
            String phoneNumber = stateTransferData.getString(A4AMessagesForMeetingsConstants.MESSAGE_RECIPIENT_PHONE_NUMBER);
            if (StringUtils.isNotEmpty(phoneNumber)) {
                return phoneNumber;
            }
        }
        return null;
    }

    /**
     * Initializes the view model and sends the message.
     */
    @CarThread
    private void intiViewModel(@NonNull final String phoneNumber) {

        // init must come before notifyOthers. Each resume with a number set runs init again and
        // sends a new message.
        viewModel.init();

        // send the message
        sendMessage(phoneNumber);
    }


    /**
     * Shows the sending message label and hides the other items.
     */
    @CarThread
    private void setHMIItemsReady() {

        // This is the same list as onPreview, except that sendingMessageLabel is shown. Hiding the
        // result labels again clears whatever an earlier send left on screen.
        a4aHelper.setElementVisibility(sendingMessageLabel, true);

        a4aHelper.setElementsVisibility(Arrays.asList(userWillArriveLabel,
                        tripInformationLabel1,
                        tripInformationLabel2,
                        tripInformationLabel3,
                        sentByTwilioWithImageLabel,
                        sentByTwilioWithoutImageLabel,
                        messageUnsuccessfulLabel,
                        recipientUnsubscribedLabel,
                        pleaseTryAgainLabel,
                        messageOkButton
                ),
                false);
    }


    /**
     * Sets OnClickListeners for various clickable items.
     */
    @CarThread
    private void setClickListeners() {
        a4aHelper.setOnClickListener(messageOkButton, new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton button) {
                // returnToActivity is a mutable static, so the target is whatever was assigned
                // last, A4ANextTripCarActivity by default. The empty Bundle carries no data to
                // that state.
                startCarActivity(returnToActivity, new Bundle());
            }
        });
    }


    /**
     * Sends the message.
     *
     * @param phoneNumber the recipient phone number
     */
    private void sendMessage(String phoneNumber) {

        // The subscription goes into the shared holder so that onStop can reach it. Every outcome,
        // including a thrown error, ends by hiding the sending label and showing the OK button, so
        // the user always gets a way back.
        subscription.add(
                viewModel.notifyOthers(phoneNumber)
                        .subscribe(new Action1<de.torvatec.connected.lib.common.util.Pair<SmsResult, IMessageData>>() {
                            @Override
                            public void call(de.torvatec.connected.lib.common.util.Pair<SmsResult, IMessageData> resultPair) {

                                // Only SUCCESS reads the message data. Any SmsResult not listed
                                // falls through to the generic error, which is the same screen a
                                // thrown error produces.
                                switch (resultPair.getLeft()) {

                                    case SUCCESS:
                                        showSuccessMessage(resultPair.getRight());
                                        break;

                                    case INVALID_PHONE:
                                        showBadPhoneNumberMessage();
                                        break;

                                    case RECIPIENT_UNSUBSCRIBED:
                                        showRecipientUnsubscribedMessage();
                                        break;

                                    default:
                                        showGenericErrorMessage();
                                        break;
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                showGenericErrorMessage();
                                LOGGER.warn("Error while sending message", throwable);
                            }
                        })
        );
    }


    /**
     * Shows the success message for the message action.
     *
     * @param messageData the result message data
     */
    private void showSuccessMessage(IMessageData messageData) {

        final String name = messageData.getSenderName();
        final String tripName = messageData.getTripName();
        final String tripAddress = messageData.getTripAddress();
        final String eta = messageData.getTripEta();

        final String userWillArrive;
        final String tripEta;

        // With an ETA, the text is split into a "will arrive" line and an "around" time line.
        // Without one, the sender name is wrapped twice (first into the "user is" text, then into
        // the "on the way" text), and tripEta stays null, which later suppresses the ETA label.
        if (eta != null) {
            userWillArrive = Connected.getAndroidContext()
                    .getString(AppResources.StringResources.a4a_notify_others_share_arrival_time_will_arrive_partial_message, name);
            tripEta = Connected.getAndroidContext()
                    .getString(AppResources.StringResources.a4a_notify_others_share_arrival_time_around_time_partial_message, eta);

        } else {
            final String name_generic = Connected.getAndroidContext()
                    .getString(AppResources.StringResources.a4a_notify_others_user_is, name);

            userWillArrive = Connected.getAndroidContext()
                    .getString(AppResources.StringResources.location_details_on_the_way_to_hmi, name_generic);


            tripEta = null;
        }

        // update the labels on the car thread
        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
            @Override
            public void run() {

                // hide sending message label
                hideSendingMessageLabel();

                // show the "user will arrive" label
                a4aHelper.postMessage(userWillArriveLabel, userWillArrive);

                // show the sender and arrival labels on the HMI
                a4aHelper.setElementsVisibility(Arrays.asList(sentByTwilioLabel,
                                userWillArriveLabel
                        ),
                        true);

                // Labels fill from the top and skip missing parts. With an ETA and a name, labels
                // 1 to 3 hold name, address and ETA. With an ETA but no name, label 1 holds the
                // address and label 2 the ETA. With neither, only label 1 shows, holding the
                // address. Unused labels keep the hidden state set on resume.
                if (!StringUtils.isEmpty(tripEta)) {

                    // we have an arrival time
                    if (tripName != null) {
                        a4aHelper.postMessage(tripInformationLabel1, tripName);
                        a4aHelper.postMessage(tripInformationLabel2, tripAddress);
                        a4aHelper.postMessage(tripInformationLabel3, tripEta);

                        a4aHelper.setElementsVisibility(Arrays.asList(tripInformationLabel1,
                                        tripInformationLabel2,
                                        tripInformationLabel3
                                ),
                                true);

                    } else {
                        a4aHelper.postMessage(tripInformationLabel1, tripAddress);
                        a4aHelper.postMessage(tripInformationLabel2, tripEta);

                        a4aHelper.setElementsVisibility(Arrays.asList(tripInformationLabel1,
                                        tripInformationLabel2
                                ),
                                true);
                    }
                } else {
                    // is the trip name available?
                    if (tripName != null) {

                        a4aHelper.postMessage(tripInformationLabel1, tripName);
                        a4aHelper.postMessage(tripInformationLabel2, tripAddress);

                        a4aHelper.setElementsVisibility(Arrays.asList(tripInformationLabel1,
                                        tripInformationLabel2
                                ),
                                true);
                    } else {
                        a4aHelper.postMessage(tripInformationLabel1, tripAddress);
                        a4aHelper.setElementVisibility(tripInformationLabel1, true);
                    }
                }

                showOkButton();
            }
        });
    }

    /**
     * Shows the recipient unsubscribed message.
     */
    private void showRecipientUnsubscribedMessage() {

        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
            @Override
            public void run() {

                // hide sending message label
                hideSendingMessageLabel();

                // The unsubscribed case adds its own reason under the shared unsuccessful label.
                // The bad-number case shows that label alone, and the generic case pairs it with
                // pleaseTryAgainLabel.
                a4aHelper.setElementsVisibility(Arrays.asList(messageUnsuccessfulLabel,
                                recipientUnsubscribedLabel
                        ),
                        true);

                // show the OK button, so that the user may go back
                showOkButton();
            }
        });
    }

    /**
     * Shows the bad phone number message.
     */
    private void showBadPhoneNumberMessage() {
        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
            @Override
            public void run() {

                // hide sending message label
                hideSendingMessageLabel();

                // show the error pieces
                a4aHelper.setElementVisibility(messageUnsuccessfulLabel, true);

                // show the OK button, so that the user may go back
                showOkButton();
            }
        });
    }

    /**
     * Show generic error message.
     */
    private void showGenericErrorMessage() {

        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
            @Override
            public void run() {

                // hide sending message label
                hideSendingMessageLabel();

                // show the error message
                a4aHelper.setElementsVisibility(Arrays.asList(messageUnsuccessfulLabel,
                                pleaseTryAgainLabel
                        ),
                        true);

                // show the OK button, so that the user may go back
                showOkButton();
            }
        });

    }

    /**
     * Hide sending message label.
     */
    private void hideSendingMessageLabel() {
        a4aHelper.setElementVisibility(sendingMessageLabel, false);
    }


    /**
     * Shows the ok button, so that the user can go back to the previous view.
     */
    private void showOkButton() {
        // The button is made enabled and selectable as well as visible. Its click is the only
        // navigation this class sets up.
        a4aHelper.setElementVisibility(messageOkButton, true);
        a4aHelper.setElementEnabledAndSelectable(messageOkButton, true);
    }

    /**
     * Finds the CarWidgets of this state.
     */
    private void findCarWidgets() {

        sendingMessageLabel = (CarLabel) findWidgetById(60);
        userWillArriveLabel = (CarLabel) findWidgetById(61);
        tripInformationLabel1 = (CarLabel) findWidgetById(62);
        tripInformationLabel2 = (CarLabel) findWidgetById(63);
        tripInformationLabel3 = (CarLabel) findWidgetById(64);

        sentByTwilioWithImageLabel = (CarLabel) findWidgetById(68);
        sentByTwilioWithoutImageLabel = (CarLabel) findWidgetById(69);

        // Unlike the fixed ids above, this id comes from the view model, which is why onCreate
        // injects before calling this method.
        sentByTwilioLabel = (CarLabel) findWidgetById(viewModel.getSentByTwilioLabel());

        messageUnsuccessfulLabel = (CarLabel) findWidgetById(65);

        recipientUnsubscribedLabel = (CarLabel) findWidgetById(66);

        pleaseTryAgainLabel = (CarLabel) findWidgetById(67);
        messageOkButton = (CarButton) findWidgetById(70);
    }
}

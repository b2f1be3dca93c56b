package de.torvatec.connected.lib.a4a.legacy.notify_others.view_models;

import android.content.Context;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.a4a.legacy.notify_others.models.IMessageData;
import de.torvatec.connected.lib.a4a.legacy.notify_others.models.IMessageDataFactory;
import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.common.util.LocationShareMessages;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.util.handler.HandlerProvider;
import de.torvatec.connected.lib.common.util.handler.RunnableFactory;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.sms.SmsResult;
import de.torvatec.connected.lib.sms.SmsSender;
import de.torvatec.connected.lib.trips.model.Trip;
import de.torvatec.connected.lib.trips.model.TripRepository;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Looks up the current trip and its eta, builds the message data and posts the send to the main
 * handler. Results come back through resultStream into messageDeliverySubject.
 */
public class A4ANotifyOthersViewModel implements IA4ANotifyOthersViewModel
{


    private Context context;

    private HandlerProvider handlerFactory;

    private RunnableFactory runnableFactory;

    private TripRepository tripCollection;

    private CurrentTripStorage currentTripStorage;

    private CommuteSource commuteDataService;

    private DateTimeFormatter stringDateUtils;

    private IMessageDataFactory messageDataFactory;

    private SmsSender messagingService;

    // the subject to which the message sending result is written
    private BehaviorSubject<Pair<SmsResult, IMessageData>> messageDeliverySubject;

    // the subscription to which view model subscribes
    private rx.subscriptions.CompositeSubscription compositeSubscription;

    // data to send along with the text message
    private IMessageData messageData;

    // whether the sent by twilio label image is shown
    private boolean shouldShowSentByTwilioLabelImage;


    /**
     * Constructor
     *
     * @param handlerFactory            the factory to generate handler
     * @param runnableFactory           the factory to generate runnable
     * @param tripCollection            the trip collection provider
     * @param currentTripStorage        the storage to lookup current trip
     * @param commuteDataService        the service to provide trip eta
     * @param stringDateUtils           a util to format date and time
     * @param messageDataFactory        the factory to generate message data
     * @param messagingService          the messaging service
     * @param compositeSubscription     the composite subscription to add messaging service subscription to
     * @param shouldShowSentByTwilioLabelImage whether the sent by twilio label image is shown
     */
    public A4ANotifyOthersViewModel(Context context, HandlerProvider handlerFactory,
                                    RunnableFactory runnableFactory, TripRepository tripCollection,
                                    CurrentTripStorage currentTripStorage, CommuteSource commuteDataService,
                                    DateTimeFormatter stringDateUtils, IMessageDataFactory messageDataFactory,
                                    SmsSender messagingService, rx.subscriptions.CompositeSubscription compositeSubscription,
                                    boolean shouldShowSentByTwilioLabelImage)
    {
        this.context = context;
        this.handlerFactory = handlerFactory;
        this.runnableFactory = runnableFactory;
        this.tripCollection = tripCollection;
        this.currentTripStorage = currentTripStorage;
        this.commuteDataService = commuteDataService;
        this.stringDateUtils = stringDateUtils;
        this.messageDataFactory = messageDataFactory;
        this.messagingService = messagingService;
        this.compositeSubscription = compositeSubscription;
        this.shouldShowSentByTwilioLabelImage = shouldShowSentByTwilioLabelImage;
    }


    /* (non-Javadoc)
     * @see de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4ANotifyOthersViewModel#notifyOthers(java.lang.String)
     */
    @Override
    public Observable<Pair<SmsResult, IMessageData>> notifyOthers(String recipient)
    {
        // Must be assigned before initDataForMessage, which can report FAILURE right away. Each
        // call replaces the field, so later results always go to the newest caller.
        messageDeliverySubject = BehaviorSubject.create();

        initDataForMessage(recipient);

        return messageDeliverySubject.asObservable();
    }


    /**
     * Looks up all data needed for constructing the message and sending it
     *
     * @param recipient the recipient to send the message to
     */
    private void initDataForMessage(final String recipient)
    {
        String currentTripId = currentTripStorage.getCurrentTripId();

        // return, if no trip is available
        if (StringUtils.isEmpty(currentTripId))
        {
            notifyMessageDeliveryObservers(SmsResult.FAILURE);
            return;
        }

        // Name and address are captured as finals for the callbacks below.
        Trip currentTrip = tripCollection.findTripById(currentTripId);
        final String tripAddress = currentTrip.getAddress();
        final String tripName = currentTrip.getName();
        String destinationId = currentTrip.getDestinationLocationId();

        // load trip commute and format remaining eta
        commuteDataService.getCommute(destinationId).take(1).subscribe(new rx.functions.Action1<TravelTimeEntry>()
        {

            @Override
            public void call(TravelTimeEntry travelTimeEntry)
            {
                // Eta stays null when the entry or its time is missing. The factory accepts a null
                // eta.
                String eta = null;

                if (travelTimeEntry != null && travelTimeEntry.getTime() != null)
                {
                    // Seconds since midnight, for example 30600 is 8:30.
                    Integer secondsOfDay = travelTimeEntry.getTime();
                    eta = stringDateUtils.formatSecondsOfDay(secondsOfDay);
                }

                // Must come before sendMessage, which reads messageData.
                initMessageData(recipient, tripName, tripAddress, eta);
                sendMessage();
            }
        }, new rx.functions.Action1<Throwable>()
        {

            @Override
            public void call(Throwable throwable)
            {
                // A failed commute lookup still sends the message, only without an eta.
                initMessageData(recipient, tripName, tripAddress, null);
                sendMessage();
            }
        });
    }


    /**
     * Creates data needed to send a message.
     *
     * @param recipient recipient for the message
     * @param tripName name of the trip
     * @param address trip address
     * @param eta trip's expected time of arrival, can be null
     */
    private void initMessageData(String recipient, String tripName, String address, String eta)
    {
        // Replaces the data from any earlier call. The factory drops a trip name equal to the
        // address.
        messageData = messageDataFactory
                .createMessageData(recipient, tripName, address, eta);
    }


    /**
     * Sends the message. Constructs the message from {@link #messageData}.
     */
    private void sendMessage()
    {
        // Sender name, address and recipient must be non-empty. Trip name and eta are optional.
        if (isMessageDataReady())
        {
            String senderName = messageData.getSenderName();
            String tripName = messageData.getTripName();
            String tripAddress = messageData.getTripAddress();
            String tripEta = messageData.getTripEta();
            String recipientPhoneNumber = messageData.getRecipientPhoneNumber();

            String message = LocationShareMessages
                    .buildArrivalMessage(context, senderName, tripName, tripAddress, tripEta);

            // Only posts the send. Its outcome arrives through the resultStream subscription made
            // in init, so init must run before notifyOthers.
            runOnMainThread(
                    runnableFactory
                            .createActionRunnable(messagingService, recipientPhoneNumber, message));
        }
        else
        {
            // Incomplete data fails at once, without posting anything.
            notifyMessageDeliveryObservers(SmsResult.FAILURE);
        }
    }


    /**
     * Checks, if all data needed to send a message are available
     *
     * @return true, if the sender name, trip address and recipient phone number are available
     */
    private boolean isMessageDataReady()
    {
        return (messageData != null && !StringUtils.isEmpty(messageData.getSenderName())
                && !StringUtils.isEmpty(messageData.getTripAddress())
                && !StringUtils.isEmpty(messageData.getRecipientPhoneNumber()));
    }


    /**
     * Subscribes to the messaging service delivery subject.<br>
     * Results of the messaging service will be written to the subject, which is to be observed by the
     * activity to receive the result of message sending.
     */
    private void subscribeToMessagingService()
    {
        // Every emitted result is forwarded. A stream error is reported as FAILURE.
        compositeSubscription.add(messagingService.resultStream()
                .subscribe(new rx.functions.Action1<SmsResult>()
                {
                    @Override
                    public void call(SmsResult smsResult)
                    {
                        notifyMessageDeliveryObservers(smsResult);
                    }
                }, new rx.functions.Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        notifyMessageDeliveryObservers(SmsResult.FAILURE);
                    }
                }
                ));
    }


    /**
     * Notifies all resolution view subscribers of message sending result
     *
     * @param smsResult the result of message sending
     */
    private void notifyMessageDeliveryObservers(SmsResult smsResult)
    {
        // Each result is paired with the messageData current at that moment. notifyOthers must
        // have run first so that the subject is set.
        messageDeliverySubject.onNext(new Pair<>(smsResult, messageData));
    }


    /**
     * Runs a runnable on the main thread
     *
     * @param runnable instance of {@link java.lang.Runnable} which will be run on the application main thread
     */
    private void runOnMainThread(Runnable runnable)
    {
        handlerFactory.getMainHandler().post(runnable);
    }


    @Override
    public int getSentByTwilioLabel() {
        // The constructor flag selects one of two fixed drawables.
        if (shouldShowSentByTwilioLabelImage) {
            return R.drawable.tripend_a4a_twilio_badge;
        } else {
            return R.drawable.a4a_notify_others_sent_by_twilio_label;
        }
    }

    /* (non-Javadoc)
     * @see de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4ANotifyOthersViewModel#init()
     */
    @Override
    public void init()
    {
        // Must run before notifyOthers, or delivery results never reach the returned observable.
        subscribeToMessagingService();
    }


    /* (non-Javadoc)
     * @see de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4ANotifyOthersViewModel#deinit()
     */
    @Override
    public void deinit()
    {
        compositeSubscription.clear();
    }

}

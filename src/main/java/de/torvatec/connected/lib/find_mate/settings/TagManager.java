/*
 * Wraps the bound events service as one-shot Rx observables, one per tag action or registration
 * attempt. The base class starts and binds the service; each true from its started stream makes
 * onServiceReady push true into a shared relay, which startEventsService exposes. Each observe and
 * bind method returns a cold observable. On every subscription it triggers one tagStore action,
 * then listens on an error stream and a success stream of the service, and the first matching
 * event ends the subscriber and drops both listeners. service and tagStore stay null until the
 * connection is made, so subscriptions must wait for the relay's true.
 */
package de.torvatec.connected.lib.find_mate.settings;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.error.tag.NoTagException;
import de.torvatec.connected.lib.error.tag.TagException;
import de.torvatec.connected.lib.error.tag.TagFailureException;
import de.torvatec.connected.lib.error.tag.TagLookupException;
import de.torvatec.connected.lib.error.tag.TagReadException;
import de.torvatec.connected.lib.error.tag.TagStateException;
import de.torvatec.connected.lib.error.tag.TagSyncException;
import de.torvatec.connected.lib.find_mate.model.tag.BaseTag;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The controller class for BluetoothTag management.
 */
public class TagManager extends FindMateServiceClient implements TagEventSource {
    private static Logger log = LoggerFactory.getLogger("app");
    /**
     * Created lazily by getRegistrationSubject. As a BehaviorRelay it keeps its latest value, so a
     * subscriber arriving after the service became ready receives true at once. Only true is ever
     * pushed into it, and it never completes.
     */
    private BehaviorRelay<Boolean> registrationSubject;
    private AnalyticsTracker tracker;

    /**
     * Constructor for TagManager.
     *
     * @param context The current Android application context.
     */
    public TagManager(Context context, AnalyticsTracker tracker) {
        super(context);
        this.tracker = tracker;
    }

    @Override
    protected void onServiceReady() {
        // The base class calls this on every true from the service's started stream, not just the
        // first, so subscribers of the relay can see true several times.
        getRegistrationSubject().call(true);
    }

    @Override
    public Observable<Boolean> startEventsService() {
        // Nothing is started here; it only exposes the relay. A subscriber arriving before
        // readiness waits for the first true, and a later one gets the cached true immediately.
        return getRegistrationSubject().asObservable();
    }

    private BehaviorRelay<Boolean> getRegistrationSubject() {
        // Lazy creation lets onServiceReady and startEventsService share one relay, whichever of
        // them runs first.
        if (registrationSubject == null) {
            registrationSubject = BehaviorRelay.create();
        }
        return registrationSubject;
    }

    @Override
    public Observable<String> observeTagName(@NonNull final String tagId) {
        // Cold observable: nothing happens until a subscription, and each subscriber gets its own
        // isTagKnown call and its own pair of service listeners.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscribe(subscriber);
            }

            private final rx.subscriptions.SerialSubscription eventSubscription = new rx.subscriptions.SerialSubscription();
            private final rx.subscriptions.SerialSubscription removalSubscription = new rx.subscriptions.SerialSubscription();

            void unsubscribeAll() {
                eventSubscription.unsubscribe();
                removalSubscription.unsubscribe();
            }

            public void subscribe(final Subscriber<? super String> subscriber) {
                // The boolean returned here is discarded; only the call itself on tagStore happens
                // before the listeners are attached.
                tagStore.isTagKnown(tagId);
                final rx.subscriptions.SerialSubscription eventSubscription = new rx.subscriptions.SerialSubscription();
                final rx.subscriptions.SerialSubscription removalSubscription = new rx.subscriptions.SerialSubscription();
                // Adding both holders to the subscriber means that unsubscribing downstream also
                // stops both service listeners.
                subscriber.add(eventSubscription);
                subscriber.add(removalSubscription);
                eventSubscription.set(service.getEventStream()
                        .subscribe(new Action1<TagException>() {
                                @Override
                                public void call(TagException exception) {
                                    handle(exception);
                                }

                                public void handle(TagException exception) {
                                    // Only TagSyncException ends the stream, and the exception is
                                    // not filtered by tagId, so a sync failure for any tag fails
                                    // this subscriber. Other exception types are ignored.
                                    if (exception instanceof TagSyncException) {
                                        subscriber.onError(exception);
                                        // Both listeners are dropped after the terminal call, so a
                                        // later event on the other stream cannot reach a
                                        // subscriber that has already finished.
                                        eventSubscription.unsubscribe();
                                        removalSubscription.unsubscribe();
                                    }
                                }
                            }));

                // The first id from either the deregistered stream or the removed stream completes
                // the observable. The emitted value is that id, and it is not compared with tagId.
                removalSubscription.set(Observable.merge(service.getDeregisteredStream(), service.getRemovedStream())
                    .subscribe(new Action1<String>() {
                            @Override
                            public void call(String id) {
                                handle(id);
                            }

                            public void handle(String id) {
                                subscriber.onNext(id);
                                subscriber.onCompleted();
                                eventSubscription.unsubscribe();
                                removalSubscription.unsubscribe();
                            }
                        }));
            }
        });
    }

    @Override
    public Observable<String> observeTagStatus(@NonNull final String tagId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscribe(subscriber);
            }

            public void subscribe(final Subscriber<? super String> subscriber) {
                // Each subscription asks tagStore to remove the tag. It then waits until the
                // registered stream reports exactly this tagId, emits it once and completes. There
                // is no error path, so the subscriber waits until that id appears or until it
                // unsubscribes.
                tagStore.removeTag(tagId);
                final rx.subscriptions.SerialSubscription subscription = new rx.subscriptions.SerialSubscription();
                subscriber.add(subscription);
                subscription.set(service
                        .getRegisteredStream()
                        .filter(matchesValue(tagId))
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String status) {
                                handle(status);
                            }

                            public void handle(String status) {
                                subscriber.onNext(status);
                                subscriber.onCompleted();
                                subscription.unsubscribe();
                            }
                        }));
            }

        });
    }

    @Override
    public Observable<BaseTag> observeBatteryEvents(@NonNull final String tagId) {
        // track runs when this method is called, not on subscription. It fires once per call, even
        // if the returned observable is never subscribed or is subscribed several times.
        tracker.track(AnalyticsEvent.FINDMATE_TAG_ALARM_STARTED);
        return Observable.create(new Observable.OnSubscribe<BaseTag>() {

            @Override
            public void call(Subscriber<? super BaseTag> subscriber) {
                subscribe(subscriber);
            }

            public void subscribe(final Subscriber<? super BaseTag> subscriber) {
                // Each subscription first applies the DEFAULT setting to the tag. It then ends on
                // whichever comes first: a TagFailureException for this tag, or a found event for
                // it.
                tagStore.setTagSetting(tagId, com.bury.findmate.FindMate.SettingKey.DEFAULT);
                final rx.subscriptions.SerialSubscription errorSubscription = new rx.subscriptions.SerialSubscription();
                final rx.subscriptions.SerialSubscription successSubscription = new rx.subscriptions.SerialSubscription();
                subscriber.add(errorSubscription);
                subscriber.add(successSubscription);
                errorSubscription.set(service.getEventStream()
                        .filter(matchesEventTag(tagId))
                        .subscribe(new Action1<TagException>() {
                                @Override
                                public void call(TagException exception) {
                                    handle(exception);
                                }

                                public void handle(TagException exception) {
                                    // Events are already filtered to this tag. Among them only
                                    // TagFailureException fails the observable, and other
                                    // exception types for the tag are ignored.
                                    if (exception instanceof TagFailureException) {
                                        subscriber.onError(exception);
                                        successSubscription.unsubscribe();
                                        errorSubscription.unsubscribe();
                                    }
                                }
                            }));
                // Success is the first found-stream tag whose toJson() text equals tagId. It is
                // emitted once, followed by completion.
                successSubscription.set(service.getFoundStream()
                        .filter(matchesTagAddress(tagId))
                        .subscribe(new Action1<BaseTag>() {
                            @Override
                            public void call(BaseTag tag) {
                                handle(tag);
                            }

                            public void handle(BaseTag tag) {
                                subscriber.onNext(tag);
                                subscriber.onCompleted();
                                successSubscription.unsubscribe();
                                errorSubscription.unsubscribe();
                            }
                        }));
            }

        });
    }

    @Override
    public Observable<BaseTag> observeConnectionEvents(@NonNull final String tagId) {
        return Observable.create(new Observable.OnSubscribe<BaseTag>() {

            @Override
            public void call(Subscriber<? super BaseTag> subscriber) {
                subscribe(subscriber);
            }

            public void subscribe(final Subscriber<? super BaseTag> subscriber) {
                // Each subscription beeps the tag. It then ends with an error on a
                // TagReadException for this tag, or with a value and completion when the tag shows
                // up on the lost stream.
                tagStore.beepTag(tagId);
                final rx.subscriptions.SerialSubscription errorSubscription = new rx.subscriptions.SerialSubscription();
                final rx.subscriptions.SerialSubscription successSubscription = new rx.subscriptions.SerialSubscription();
                subscriber.add(errorSubscription);
                subscriber.add(successSubscription);

                errorSubscription.set(service.getEventStream()
                        .filter(matchesEventTag(tagId))
                        .subscribe(new Action1<TagException>() {
                                @Override
                                public void call(TagException exception) {
                                    handle(exception);
                                }

                                public void handle(TagException exception) {
                                    if (exception instanceof TagReadException) {
                                        subscriber.onError(exception);
                                        successSubscription.unsubscribe();
                                        errorSubscription.unsubscribe();
                                    }
                                }
                            }));
                successSubscription.set(service.getLostStream()
                        .filter(matchesTagAddress(tagId))
                        .subscribe(new Action1<BaseTag>() {
                                @Override
                                public void call(BaseTag tag) {
                                    handle(tag);
                                }

                                public void handle(BaseTag tag) {
                                    subscriber.onNext(tag);
                                    subscriber.onCompleted();
                                    successSubscription.unsubscribe();
                                    errorSubscription.unsubscribe();
                                }
                            }));
            }

        });
    }

    @Override
    public Observable<String> bindEventsService() {
        return Observable.create(new Observable.OnSubscribe<String>() {

            @Override
            public void call(final Subscriber<? super String> subscriber) {
                subscribe(subscriber);
            }

            public void subscribe(final Subscriber<? super String> subscriber) {
                // This check runs per subscription. With no nearby tag it fails at once with
                // TagStateException and returns before any listener exists, so there is nothing to
                // clean up.
                if (!tagStore.hasNearbyTag()) {
                    log.error("startTagRegistration::registration could not be started");
                    subscriber.onError(new TagStateException("Could not start the device registration."));
                    return;
                }

                final rx.subscriptions.SerialSubscription errorSubscription = new rx.subscriptions.SerialSubscription();
                final rx.subscriptions.SerialSubscription successSubscription = new rx.subscriptions.SerialSubscription();
                subscriber.add(errorSubscription);
                subscriber.add(successSubscription);

                // Exceptions here are not filtered by tag. A TagLookupException or NoTagException
                // for any tag ends the registration with that error.
                errorSubscription.set(service.getEventStream()
                        .subscribe(new Action1<TagException>() {
                            @Override
                            public void call(TagException exception) {
                                handle(exception);
                            }

                            public void handle(TagException exception) {
                                if (exception instanceof TagLookupException || exception instanceof NoTagException) {
                                    // Discovery is restarted on both the error path and the
                                    // success path, before the subscriber learns the outcome.
                                    observeServiceReady();
                                    subscriber.onError(exception);
                                    successSubscription.unsubscribe();
                                    errorSubscription.unsubscribe();
                                }
                            }
                        }));
                // Success is the first reconnected id, whatever tag it belongs to. That id is
                // emitted and the observable completes.
                successSubscription.set(service.getReconnectedStream().subscribe(new Action1<String>() {
                    @Override
                    public void call(String tagId) {
                        handle(tagId);
                    }

                    public void handle(String tagId) {
                        observeServiceReady();
                        subscriber.onNext(tagId);
                        subscriber.onCompleted();
                        successSubscription.unsubscribe();
                        errorSubscription.unsubscribe();
                    }
                }));
            }
        });
    }

    @Override
    public void observeServiceReady() {
        // This only asks tagStore to start discovery. bindEventsService also calls it internally
        // when a registration attempt ends.
        tagStore.startDiscovery();
    }

    private Func1<TagException, Boolean> matchesEventTag(final String address) {
        return new Func1<TagException, Boolean>() {

            @Override
            public Boolean call(TagException service) {
                return matches(service);
            }

            public Boolean matches(TagException exception) {
                // getTagId() must be non-null; a null id would throw NullPointerException inside
                // the filter.
                return exception.getTagId().equals(address);
            }
        };
    }

    private Func1<BaseTag, Boolean> matchesTagAddress(final String address) {
        return new Func1<BaseTag, Boolean>() {
            @Override
            public Boolean call(BaseTag tag) {
                return matches(tag);
            }

            public Boolean matches(BaseTag tag) {
                // A tag matches only when its whole toJson() string is identical to the given
                // value.
                return tag.toJson().equals(address);
            }
        };
    }

    private Func1<String, Boolean> matchesValue(final String value) {
        return new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                return matches(s);
            }

            public Boolean matches(String s) {
                // A null value from the stream would throw here. A null value argument makes
                // equals return false, so nothing passes.
                return s.equals(value);
            }
        };
    }
}

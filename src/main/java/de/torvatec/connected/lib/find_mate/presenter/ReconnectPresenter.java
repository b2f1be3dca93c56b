/*
 * Drives reconnection to one selected tag and reports through three relays: a destination to
 * navigate to, a tag name for a retry message, and a pair of names when a different known tag
 * answered. selectTag waits on the base class's readiness relay, then watches Bluetooth and starts
 * reconnect. Each reconnect looks the tag up in the collection and swaps in a new name
 * observation. A reply with the selected id ends with FINISH, while a different id or an
 * identification failure starts another reconnect. Turning Bluetooth off also ends with FINISH,
 * and release unsubscribes everything held in the shared CompositeSubscription.
 */
package de.torvatec.connected.lib.find_mate.presenter;

import android.support.annotation.NonNull;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.bury.findmate.error.FindMateErrorCode;

import de.torvatec.connected.lib.common.c.BluetoothStatus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.find_mate.model.Tag;
import de.torvatec.connected.lib.find_mate.settings.TagCollection;
import de.torvatec.connected.lib.find_mate.settings.TagEventSource;
import de.torvatec.connected.lib.routing.ReconnectionDestination;
import de.torvatec.connected.lib.error.tag.TagSyncException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

public class ReconnectPresenter extends BaseReadyPresenter implements FindMateTagPresenter {

    private static Logger logger = LoggerFactory.getLogger("app");

    private String tagId;

    /**
     * BehaviorRelay, so a subscriber to observeState that arrives late still receives the last
     * destination.
     */
    private BehaviorRelay<ReconnectionDestination> resultSubject;
    /**
     * PublishRelay: names reach only the subscribers present when they are emitted.
     */
    private PublishRelay<String> tagNameSubject;
    private PublishRelay<Pair<String, String>> renameSubject;
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Setting a new subscription on a SerialSubscription unsubscribes the previous one, so only
     * one name observation runs at a time.
     */
    private rx.subscriptions.SerialSubscription nameSubscription;
    private TagCollection tagCollection;
    private BluetoothStatus bluetoothStateProvider;

    public ReconnectPresenter(SchedulerProvider schedulerProvider, TagEventSource findMateFacade,
                              rx.subscriptions.CompositeSubscription subscriptions,
                              TagCollection tagCollection, BluetoothStatus bluetoothStateProvider) {
        super(schedulerProvider, findMateFacade);

        // Empty until selectTag sets the id that reconnect looks up and compares against.
        tagId = "";
        resultSubject = BehaviorRelay.create();
        tagNameSubject = PublishRelay.create();
        renameSubject = PublishRelay.create();

        this.subscriptions = subscriptions;
        this.nameSubscription = new rx.subscriptions.SerialSubscription();
        // Registering nameSubscription in the composite lets release also stop the current name
        // observation.
        this.subscriptions.add(nameSubscription);
        this.tagCollection = tagCollection;
        this.bluetoothStateProvider = bluetoothStateProvider;
    }

    @Override
    public void selectTag(@NonNull String tagId) {
        this.tagId = tagId;
        // The action runs once readiness is true; if the service is already ready, the relay
        // replays the cached value and the action runs at once on the calling thread.
        this.isReady.subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean ready) {
                observeBluetoothState();
                reconnect();
            }
        });
    }

    @Override
    public void release() {
        // An unsubscribed CompositeSubscription also unsubscribes anything added later, so later
        // Bluetooth or name observations are cancelled as soon as they start.
        subscriptions.unsubscribe();
    }

    private void observeBluetoothState() {
        subscriptions.add(this.bluetoothStateProvider.observeState()
                        .subscribeOn(schedulerProvider.ioScheduler())
                        .observeOn(schedulerProvider.computationScheduler())
                        .subscribe(new rx.functions.Action1<Boolean>() {
                            @Override
                            public void call(final Boolean enabled) {
                                // Only a false state acts; emissions saying Bluetooth is on are
                                // ignored.
                                if (!enabled) {
                                    onBluetoothDisabled();
                                }

                            }
                        })
        );
    }

    private void reconnect() {
        final Tag tag = tagCollection.findTag(tagId);
        // An unknown id throws from reconnect, so the exception reaches whichever path started it:
        // the readiness callback, refresh or a retry.
        if (tag == null) {
            throw new RuntimeException("Cannot reconnect to BluetoothTag (" + tagId + ") because it's not known to the tag collection.");
        }

        // Every reconnect call, retries included, replaces the previous name observation.
        nameSubscription.set(
                this.findMateFacade.observeTagName(tagId)
                        .subscribeOn(schedulerProvider.ioScheduler())
                        .observeOn(schedulerProvider.computationScheduler())
                        .subscribe(new rx.functions.Action1<String>() {
                            @Override
                            public void call(String tagId) {
                                onTagIdReceived(tagId);
                            }

                            public void onTagIdReceived(String tagId) {
                                // The callback parameter shadows the field, so the selected id
                                // must be read through ReconnectPresenter.this.
                                if (ReconnectPresenter.this.tagId.equals(tagId)) { //Reconnection successful
                                    resultSubject.call(ReconnectionDestination.FINISH);
                                } else {
                                    // Example: tag A was selected but tag B answered; if B is in
                                    // the collection, renameSubject gets A's name and B's name,
                                    // otherwise tagNameSubject gets only A's name.
                                    Tag targetTag = tagCollection.findTag(tagId);
                                    if (targetTag == null) {
                                        tagNameSubject.call(tag.getTagName());
                                    } else {
                                        renameSubject.call(new Pair<>(tag.getTagName(), targetTag.getTagName()));
                                    }
                                    findMateFacade.observeTagStatus(tagId);
                                    // The retry sets a new name observation through
                                    // nameSubscription, which ends this one, so the retry loop
                                    // keeps one observation alive.
                                    reconnect();
                                }
                            }
                        }, new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                onError(throwable);
                            }

                            public void onError(Throwable throwable) {
                                // Only a TagSyncException carries an error code; any other failure
                                // is only logged and emits no destination.
                                if (throwable instanceof TagSyncException) {
                                    TagSyncException syncException = (TagSyncException) throwable;
                                    logger.error("Reconnection of tag (" + tagId + ") failed!", syncException.getError());
                                    // IDENTIFICATION_FAILED leads to another attempt with no retry
                                    // limit in this method, emitting the tag name each time; any
                                    // other code ends with the error dialog destination.
                                    if (FindMateErrorCode.IDENTIFICATION_FAILED == syncException.getError().getErrorCode()) {
                                        // Try again until the tag is identified
                                        tagNameSubject.call(tag.getTagName());
                                        reconnect();
                                    } else {
                                        resultSubject.call(ReconnectionDestination.DISPLAY_RECONNECTION_ERROR_DIALOG);
                                    }
                                } else {
                                    logger.error("Reconnection of tag (" + tagId + ") failed!", throwable);
                                }
                            }
                        }));
    }

    private void onBluetoothDisabled() {
        logger.info("User disabled Bluetooth on his device!");
        // Turning Bluetooth off ends the flow with FINISH rather than with the error dialog
        // destination.
        resultSubject.call(ReconnectionDestination.FINISH);
    }

    @Override
    public Observable<ReconnectionDestination> observeState() {
        return resultSubject.asObservable();
    }

    @Override
    public Observable<String> observeName() {
        return tagNameSubject.asObservable();
    }

    @Override
    public Observable<Pair<String, String>> observeMessages() {
        return renameSubject.asObservable();
    }

    @Override
    public void refresh() {
        // Starts a new attempt directly, without waiting for readiness, and replaces any running
        // name observation.
        reconnect();
    }
}

/*
 * Keeps an Alexa "blocked" flag in step between a switch and the gateway. init loads the current
 * state and publishes blocked as the inverse of enabled. Each toggle that differs from the held
 * flag calls setAlexaState, and a failure flips the flag back and republishes it. Loading progress
 * goes out through a relay for the view to show. The toggle subscription is made in the
 * constructor, and the long-lived subscriptions share the injected CompositeSubscription, which
 * deinit ends.
 */
package de.torvatec.connected.lib.amazon_alexa_hub_service.state;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.amazon_alexa_hub_service.gateway.AlexaStateRepository;
import de.torvatec.connected.lib.apis.gateway.models.alexa.AlexaState;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class AlexaBlockPresenterImpl implements AlexaBlockPresenter {

    private AlexaStateRepository repository;
    private PublishRelay<Boolean> toggleSubject = PublishRelay.create();
    /**
     * Starts at false, and as a BehaviorRelay it hands its latest value to each new subscriber, so
     * a view bound before init answers shows not-blocked.
     */
    private BehaviorRelay<Boolean> blockedSubject = BehaviorRelay.create(false);
    /**
     * A PublishRelay keeps no history, so events emitted before the view subscribes are lost.
     */
    private PublishRelay<LoadingState> loadingSubject = PublishRelay.create();
    private CompositeSubscription subscriptions;
    /**
     * Mirror of the last known blocked value, read by the toggle filter; init, a successful set
     * and a failed set all update it.
     */
    private boolean blocked;

    public AlexaBlockPresenterImpl(AlexaStateRepository repository, CompositeSubscription subscriptions) {
        this.repository = repository;
        this.subscriptions = subscriptions;

        // Wired in the constructor, so toggles are handled even before init runs.
        subscribeToToggle();
    }

    @Override
    public void init() {
        loadingSubject.call(LoadingState.INIT_LOADING);
        subscriptions.add(repository.isAlexaEnabled()
            .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean enabled) {
                        loadingSubject.call(LoadingState.LOADING_COMPLETED);
                        // Enabled true gives blocked false, and the reverse. On error the flag and
                        // blockedSubject keep their prior values.
                        blocked = !enabled;
                        blockedSubject.call(blocked);
                    }},
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadingSubject.call(LoadingState.LOADING_COMPLETED_WITH_ERROR);
                    }
                }));
    }

    @Override
    public void deinit() {
        // After unsubscribe, a CompositeSubscription unsubscribes anything added later at once, so
        // init after deinit gets no result.
        subscriptions.unsubscribe();
    }

    @Override
    public Observable<LoadingState> getLoadingState() {
        return loadingSubject;
    }

    @Override
    public PublishRelay<Boolean> getToggleSubject() {
        return toggleSubject;
    }

    @Override
    public Observable<Boolean> getBlockedState() {
        return blockedSubject;
    }

    private void subscribeToToggle() {
        subscriptions.add(toggleSubject
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean newState) {
                        // Example: blocked is false and the toggle is true, so it passes and
                        // applyBlockedState(true) runs. A toggle equal to blocked is dropped with
                        // no gateway call.
                        return !newState.equals(blocked);
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean toggle) {
                        applyBlockedState(toggle);
                    }
                }));
    }

    private void applyBlockedState(final boolean newBlocked) {
        loadingSubject.call(LoadingState.INIT_LOADING);
        // Example: newBlocked true sends DISABLED, and false sends ENABLED.
        repository.setAlexaState(toGatewayState(newBlocked))
                .subscribe(new Action1<Void>() {
                           @Override
                           public void call(Void aVoid) {
                               // On success only the flag changes; blockedSubject is not
                               // re-emitted, because the switch already shows the value the toggle
                               // came from.
                               blocked = newBlocked;
                               loadingSubject.call(LoadingState.LOADING_COMPLETED);
                           }
                       },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Example: a failed attempt to block (newBlocked true) sets
                                // blocked to false and emits false, so the switch goes back to
                                // unchecked.
                                blocked = !newBlocked;
                                blockedSubject.call(blocked);
                                loadingSubject.call(LoadingState.LOADING_COMPLETED_WITH_ERROR);
                            }
                        });
    }

    // Blocking Alexa means disabling it on the gateway.
    private AlexaState toGatewayState(boolean blocked) {
        return blocked ? AlexaState.DISABLED : AlexaState.ENABLED;
    }
}

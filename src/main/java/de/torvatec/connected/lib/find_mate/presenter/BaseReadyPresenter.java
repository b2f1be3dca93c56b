/*
 * Presenter base that starts the event service on construction and publishes readiness through a
 * BehaviorRelay. The service's emissions are observed on the computation scheduler. The first true
 * emission pushes true into the relay and ends the subscription, so any later subscriber to
 * getReadyToUseObservable gets the cached true at once.
 */
package de.torvatec.connected.lib.find_mate.presenter;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.find_mate.settings.TagEventSource;

import rx.Observable;
import rx.Subscriber;

public abstract class BaseReadyPresenter implements ReadyToUseSource {

    protected final TagEventSource findMateFacade;
    protected final SchedulerProvider schedulerProvider;
    /**
     * A BehaviorRelay replays its last value, so subclasses that subscribe after readiness still
     * get it; before that it has emitted nothing.
     */
    protected BehaviorRelay<Boolean> isReady = BehaviorRelay.create();

    public BaseReadyPresenter(SchedulerProvider schedulerProvider, TagEventSource findMateFacade) {
        this.schedulerProvider = schedulerProvider;
        this.findMateFacade = findMateFacade;

        waitForFindMateService();
    }

    private void waitForFindMateService() {
        findMateFacade
                .startEventsService()
                .observeOn(schedulerProvider.computationScheduler())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // No need.
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No need.
                    }

                    @Override
                    public void onNext(Object o) {
                        onReady((Boolean) o);
                    }

                    public void onReady(Boolean ready) {
                        // False emissions are ignored, and the subscription stays open until a
                        // true one arrives.
                        if (ready) {
                            isReady.call(true);
                            unsubscribe();
                        }
                    }
                });
    }

    @Override
    public Observable<Boolean> getReadyToUseObservable() {
        return this.isReady.asObservable();
    }

}

/*
 * Turns a source factory into one stream that keeps restarting. Each time the current source
 * completes, a timer waits delaySeconds and then subscribes a freshly built source, passing every
 * item to one downstream subscriber. RepeatSubscriber is both the OnSubscribe given to Observable
 * and the Observer attached to each source, so it holds the downstream reference, the current
 * subscription and the running item count. Repetition stops when the stop predicate returns true
 * for an item, or when downstream has unsubscribed by the time a timer fires or an item arrives.
 */
package com.torvatec.remote.reactive;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Func0;
import rx.functions.Func2;

public final class RepeatOperator<T> extends Observable<T> {

    /**
     * Nothing is built here: the factory is first called when downstream subscribes, and again
     * after each completion delay.
     */
    public static <T> Observable<T> repeatWithDelay(Func0<Observable<? extends T>> sourceFactory,
                                                    Func2<? super T, Integer, Boolean> stopPredicate,
                                                    int delaySeconds) {
        RepeatSubscriber<T> subscriber = new RepeatSubscriber<>(sourceFactory, stopPredicate, delaySeconds);
        return new RepeatOperator<>(subscriber);
    }

    private RepeatOperator(RepeatSubscriber<T> subscriber) {
        super(subscriber);
    }

    private static final class RepeatSubscriber<X> implements Observable.OnSubscribe, Observer<X> {
        /**
         * Set by the first subscriber and never cleared, so later subscribers are refused even
         * after the first one unsubscribes.
         */
        volatile Subscriber<? super X> downstream;

        private Observable<? extends X> currentSource;
        private Subscription subscription;
        /**
         * Counts items across all sources, not per source, because it is not reset when a new
         * source is subscribed.
         */
        private int count = 0;

        private final int delaySeconds;
        private final Func0<Observable<? extends X>> sourceFactory;
        private final Func2<? super X, Integer, Boolean> stopPredicate;

        public RepeatSubscriber(Func0<Observable<? extends X>> sourceFactory,
                                Func2<? super X, Integer, Boolean> stopPredicate, int delaySeconds) {
            this.delaySeconds = delaySeconds;
            this.sourceFactory = sourceFactory;
            this.stopPredicate = stopPredicate;
        }

        @Override
        public void call(Object o) {
            subscribeDownstream((Subscriber) o);
        }

        /**
         * Synchronized so two concurrent subscribers cannot both pass the null check; a null
         * subscriber is ignored.
         */
        public synchronized void subscribeDownstream(Subscriber<? super X> subscriber) {
            if (subscriber != null) {
                // If we already have been given a subscriber
                if (downstream != null) {
                    subscriber.onError(new IllegalStateException("Only one subscriber allowed."));
                } else {
                    this.downstream = subscriber;
                    subscribeSource();
                }
            }
        }

        /**
         * A source that ends with an error reaches onError instead, so it is not repeated.
         */
        @Override
        public void onCompleted() {
            // Subscribe to a fresh source once the delay has passed
            Observable.timer(delaySeconds, TimeUnit.SECONDS)
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Safety: if no one is listening don't do anything;
                        if (downstream != null && !downstream.isUnsubscribed()) {
                            subscribeSource();
                        }
                    }
                })
                .subscribe();
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onNext(X x) {
            // Safety: if no one is listening don't do anything;
            if (downstream != null && !downstream.isUnsubscribed()) {
                downstream.onNext(x);
                count++;

                // Example: if each source emits two items and the predicate is count >= 3, the
                // first item of the second source arrives with count 3, downstream completes, and
                // that source is released.
                if (stopPredicate.call(x, count)) {
                    downstream.onCompleted();
                    downstream.unsubscribe();
                    releaseSource();
                }
            } else {
                // Items that arrive after downstream unsubscribed end the current source instead
                // of being forwarded.
                releaseSource();
            }
        }

        private void subscribeSource() {
            try {
                // Exceptions from the factory or from subscribing go to downstream rather than to
                // the caller or the timer.
                currentSource = sourceFactory.call();

                // Also subscribe each subsequent observable to us
                subscription = currentSource.subscribe((Observer<X>) this);
            } catch (Exception ex) {
                onError(ex);
            }
        }

        private void releaseSource() {
            if (subscription != null) {
                subscription.unsubscribe();
            }

            currentSource = null;
            subscription = null;
        }
    }
}

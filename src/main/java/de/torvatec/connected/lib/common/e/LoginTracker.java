package de.torvatec.connected.lib.common.e;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.usersession.UserSession;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

/**
 * This class tracks the state of the current user session.
 */
public class LoginTracker implements LoginStatus {

    private Observable<Singleton> userEvents;
    private Observable<LoginState> loginEvents;
    private UserSession sessionStore;
    /**
     * Receives one item, on the first user event. hasCompleted keeps later events from emitting
     * again.
     */
    private PublishRelay<Void> completionSubject = PublishRelay.create();
    private boolean hasCompleted = false;

    /**
     * Creates a new Instance of the LoginTracker.
     *
     * @param userEvents   All incoming user events.
     * @param loginEvents  All generated Login Events.
     * @param sessionStore The session store queried for the login state.
     */
    public LoginTracker(Observable<Singleton> userEvents, Observable<LoginState> loginEvents, UserSession sessionStore) {
        this.userEvents = userEvents;
        this.loginEvents = loginEvents;
        this.sessionStore = sessionStore;
        // Subscribes during construction, so the first user event sets hasCompleted even before
        // anyone calls whenReady.
        subscribeToUserEvents();
    }

    @Override
    public Observable<Void> whenReady() {
        //The completion subject will emit the first time a user event was received.
        // After that we can check our session store to see if we are logged in or not.
        return checkSession().mergeWith(onLoggedIn());
    }

    /**
     * Returns an observable for current state of the {@link LoginState} being LOGGED_IN.
     */
    @Override
    public Observable<Void> onLoggedIn() {
        return loginEvents
                .filter(new Func1<LoginState, Boolean>() {
                    @Override
                    public Boolean call(LoginState loginState) {
                        return loginState == LoginState.LOGGED_IN;
                    }
                }).map(new Func1<LoginState, Void>() {
                    @Override
                    public Void call(LoginState loginState) {
                        // Void carries no data, so null is the only possible value.
                        return null;
                    }
                });
    }

    /**
     * Returns an observable for current state of the {@link LoginState} being LOGGED_OUT.
     */
    @Override
    public Observable<Void> onLoggedOut() {
        return loginEvents
                .filter(new Func1<LoginState, Boolean>() {
                    @Override
                    public Boolean call(LoginState loginState) {
                        return loginState == LoginState.LOGGED_OUT;
                    }
                }).map(new Func1<LoginState, Void>() {
                    @Override
                    public Void call(LoginState loginState) {
                        return null;
                    }
                });
    }


    /**
     * Indicates whether the first user event has been received.
     */
    @Override
    public boolean isCompleted() {
        // Set to true once and never reset.
        return hasCompleted;
    }

    /**
     * sessionStore.isLoggedIn() is read when the completion item arrives, not when checkSession is
     * called.
     */
    private Observable<Void> checkSession() {
        return completionSubject
                .filter(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void event) {
                        //this triggers only once so we always return the current state of the SessionStore
                        return sessionStore.isLoggedIn();
                    }
                });
    }

    /**
     * The event payload is ignored, and only the first event has any effect.
     */
    private void subscribeToUserEvents() {
        userEvents.subscribe(
                new Action1<Singleton>() {
                    @Override
                    public void call(Singleton state) {
                        //emit and mark as completed
                        if (!hasCompleted) {
                            // Emits before setting the flag, so code reacting to this item still
                            // sees isCompleted() as false.
                            completionSubject.call(null);
                            hasCompleted = true;
                        }

                    }
                });
    }
}

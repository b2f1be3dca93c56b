/*
 * Turns profile-screen actions into navigation requests and analytics events. Screen requests go
 * out on a PublishRelay of SecurityDestination values that a view reads through getEvents. A
 * confirmed logout goes onto the logout relay passed to the constructor. A PublishRelay keeps no
 * history, so a destination emitted while nothing is subscribed is dropped, and a view must
 * subscribe before it triggers any action.
 */
package de.torvatec.connected.lib.profile.actions;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.routing.SecurityDestination;
import de.torvatec.connected.lib.usersession.LogoutReason;
import de.torvatec.connected.lib.usersession.UserSession;

import rx.Observable;

public class ProfilePresenter implements ProfileActions
{

    private Relay<LogoutReason, LogoutReason> logoutRelay;

    private UserSession accountStore;

    /**
     * Emits to current subscribers only and never completes or errors, so subscriptions to it end
     * only when they are unsubscribed.
     */
    private PublishRelay<SecurityDestination> accountRepository = PublishRelay.create();

    private AnalyticsTracker analyticsTracker;

    /**
     * Chooses between the two reset-password destinations in openResetPassword and is fixed at
     * construction.
     */
    private boolean useResetPasswordForm;

    public ProfilePresenter(UserSession accountStore,
                            Relay<LogoutReason, LogoutReason> logoutRelay,
                            AnalyticsTracker analyticsTracker, boolean useResetPasswordForm)
    {
        this.accountStore = accountStore;
        this.logoutRelay = logoutRelay;
        this.analyticsTracker = analyticsTracker;
        this.useResetPasswordForm = useResetPasswordForm;
    }

    @Override
    public String getUserName()
    {
        return accountStore.getFirstName();
    }

    @Override
    public void openConnectedDrive()
    {
        accountRepository.call(SecurityDestination.CONNECTED_DRIVE_WEBSITE);
    }

    @Override
    public void requestLogout()
    {
        // Only asks the view to show the dialog; the logout itself waits for confirmLogout, and
        // cancelLogout merely records the cancellation.
        accountRepository.call(SecurityDestination.SHOW_LOGOUT_DIALOG);
        analyticsTracker.track(AnalyticsEvent.LOGOUT_BUTTON_TAPPED_FROM_PROFILE_SETTINGS);
    }

    @Override
    public void confirmLogout()
    {
        logoutRelay.call(LogoutReason.USER_SELECTED_LOGOUT);
        analyticsTracker.track(AnalyticsEvent.LOGOUT_DIALOG_FROM_PROFILE_SETTINGS_APPROVED);
    }

    @Override
    public void cancelLogout()
    {
        analyticsTracker.track(AnalyticsEvent.LOGOUT_DIALOG_FROM_PROFILE_SETTINGS_CANCELLED);
    }

    @Override
    public void openChangePin()
    {
        analyticsTracker.track(AnalyticsEvent.CHANGE_PIN_SCREEN_OPENED);
        accountRepository.call(SecurityDestination.CHANGE_PIN_SCREEN);
    }

    @Override
    public void openResetPassword()
    {
        // With the flag true the view receives RESET_PASSWORD_FORM_SCREEN, otherwise
        // FORGOT_PASSWORD_SCREEN; the same analytics event is tracked either way.
        if (useResetPasswordForm)
        {
            accountRepository.call(SecurityDestination.RESET_PASSWORD_FORM_SCREEN);
        }
        else
        {
            accountRepository.call(SecurityDestination.FORGOT_PASSWORD_SCREEN);
        }
        analyticsTracker.track(AnalyticsEvent.RESET_PASSWORD_SCREEN_OPENED_FROM_PROFILE_SETTINGS);
    }

    @Override
    public Observable<SecurityDestination> getEvents()
    {
        return accountRepository.asObservable();
    }

}

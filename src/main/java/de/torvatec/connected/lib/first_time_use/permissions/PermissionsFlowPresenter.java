/*
 * Drives the permissions step of the first time use flow through Rx subjects. When the view fires
 * viewReady, the presenter pushes the manager's required permission list on requestedPermissions.
 * After the user chooses, completePermissions applies the four choices, stores the selected flag,
 * logs the real grant state of each permission and fires permissionsGranted. navigateToDrawer
 * separately emits the drawer destination on navigation.
 */
package de.torvatec.connected.lib.first_time_use.permissions;

import android.content.pm.PackageManager;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.first_time_use.storage.FirstTimeUseStore;
import de.torvatec.connected.lib.routing.AccountDestination;
import de.torvatec.connected.lib.permissions.PermissionChecker;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import rx.subjects.PublishSubject;

/**
 * Presenter that exposes observables for the permissions flow. It exposes a viewReady observable
 * that, once fired, emits the required permissions on the requestedPermissions observable. It
 * exposes a permissionsGranted observable that fires once the permissions have been completed.
 */
public class PermissionsFlowPresenter implements PermissionsFlowView
{
    
    private PermissionChecker permissionChecker;
    private PermissionsManager permissionsManager;
    private AnalyticsTracker tracker;
    
    /**
     * PublishSubjects emit only to current subscribers and replay nothing, so the view must
     * subscribe to requestedPermissions before firing viewReady, or the permission list is lost.
     */
    private PublishSubject<String[]> requestedPermissionsSubject = PublishSubject.create();
    private PublishSubject<Void> viewReadySubject = PublishSubject.create();
    private PublishSubject<Void> permissionsGrantedSubject = PublishSubject.create();
    private PublishSubject<AccountDestination> navigationSubject = PublishSubject.create();
    
    private FirstTimeUseStore tutorialStore;
    
    /**
     * Creates an instance of PermissionsFlowPresenter. Requires a {@link FirstTimeUseStore} to store
     * the user flag when the permissions have been selected.
     */
    public PermissionsFlowPresenter(FirstTimeUseStore tutorialStore,
            PermissionChecker permissionChecker, PermissionsManager permissionsManager, AnalyticsTracker tracker)
    {
        this.tutorialStore = tutorialStore;
        this.permissionChecker = permissionChecker;
        this.permissionsManager = permissionsManager;
        this.tracker = tracker;
        
        // Subscribing in the constructor means viewReady is already wired before any caller can
        // obtain the subject and fire it.
        this.subscribeViewReady();
    }
    
    @Override
    public PublishSubject<Void> viewReady()
    {
        return viewReadySubject;
    }
    
    @Override
    public PublishSubject<Void> permissionsGranted()
    {
        return permissionsGrantedSubject;
    }
    
    @Override
    public PublishSubject<AccountDestination> navigation()
    {
        return navigationSubject;
    }
    
    @Override
    public PublishSubject<String[]> requestedPermissions()
    {
        return requestedPermissionsSubject;
    }
    
    /**
     * Each choice is handed to the manager's matching action. The selected flag is persisted
     * before tracking and before permissionsGranted fires, so a subscriber reacting to the grant
     * already sees hasSelectedPermissions return true.
     */
    @Override
    public void completePermissions(boolean location, boolean calendar, boolean accounts, boolean
            storage)
    {
        permissionsManager.getLocationPermission().call(location);
        permissionsManager.getAccountsPermission().call(accounts);
        permissionsManager.getCalendarPermission().call(calendar);
        permissionsManager.getStoragePermission().call(storage);
        
        tutorialStore.setPermissionsSelected(true);
        this.trackPermissions();
        permissionsGrantedSubject.onNext(null);
    }
    
    @Override
    public void navigateToDrawer()
    {
        navigationSubject.onNext(AccountDestination.NAVIGATION_DRAWER_SCREEN);
    }
    
    private void subscribeViewReady()
    {
        // Each viewReady emission re-queries the manager, so firing it twice publishes the
        // permission list twice.
        viewReadySubject.subscribe(new rx.functions.Action1()
        {
            @Override
            public void call(Object aVoid)
            {
                requestedPermissionsSubject.onNext(permissionsManager.getRequiredPermissions());
            }
        });
    }
    
    /**
     * When the user goes through the permissions flow check the status of each of the permissions
     * and track the outcome with the AnalyticsTracker.
     */
    private void trackPermissions(){
        // Tracking reads the real grant state from the checker for each required permission, not
        // the booleans passed to completePermissions. Each permission produces one allowed or
        // denied event tagged with its name.
        for (String permission : permissionsManager.getRequiredPermissions()){
            boolean isPermissionSet = permissionChecker.checkPermission(permission) == PackageManager.PERMISSION_GRANTED;
            if (isPermissionSet)
                tracker.trackWithParam(AnalyticsEvent.PERMISSION_ALLOWED, new
                        Pair<ParameterKey, String>(
                                ParameterKey.PERMISSION_TYPE, permission));
            else
                tracker.trackWithParam(AnalyticsEvent.PERMISSION_DENIED, new
                        Pair<ParameterKey, String>(
                                ParameterKey.PERMISSION_TYPE, permission));
        }
    }
    
}

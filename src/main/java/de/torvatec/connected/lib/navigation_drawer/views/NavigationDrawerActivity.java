/*
 * Hosts the drawer-driven home screen: a NavigationView menu, a content frame whose fragment is
 * swapped for each menu item, and a current-trip bottom bar fragment that is shown or hidden. Menu
 * taps go through onNavigationItemSelected to trackDrawerItem, which only notifies
 * DrawerPresenter. The visible content changes only when the presenter's selected-screen stream
 * emits and selectScreen replaces the fragment and writes the item id back to the presenter. The
 * presenter therefore holds the current selection across onResume, back presses and the start
 * intent, while selectedItemId mirrors the screen actually shown. Content fragments call
 * setupDrawer to attach their own toolbar to the drawer toggle.
 */
package de.torvatec.connected.lib.navigation_drawer.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.app_hub.views.AppHubFragment;
import de.torvatec.connected.lib.cararea.view.CarOverviewFragment;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.hockeyapp.HockeyAppController;
import de.torvatec.connected.lib.common.hockeyapp.HockeyAppManager;
import de.torvatec.connected.lib.destinations.views.search.DestinationsSearchFragment;
import de.torvatec.connected.lib.discover.views.DiscoverFragment;
import de.torvatec.connected.lib.find_mate.view.FindMateTagListFragment;
import de.torvatec.connected.lib.a4a.common.navigation.NavigationHelper;
import de.torvatec.connected.lib.navigation_drawer.presenter.DrawerPresenter;
import de.torvatec.connected.lib.profile.views.ProfileFragment;
import de.torvatec.connected.lib.routing.HomeScreen;
import de.torvatec.connected.lib.settings.views.SettingsFragment;
import de.torvatec.connected.lib.trips.views.TripsFragment;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripBottomBarFragment;
import de.torvatec.connected.lib.vehicle_mapping.views.VehicleMappingActivity;
import de.torvatec.connected.lib.web_view.views.WebViewActivity;
import de.torvatec.connected.lib.web_view.views.WebViewFragment;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class NavigationDrawerActivity extends AuthenticatedActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        TripsFragment.TripsFragmentListener,
        CurrentTripBottomBarFragment.OnCurrentTripBottomBarListener {

    /**
     * Opens the vehicle section as the root of a fresh task: NEW_TASK together with CLEAR_TASK
     * drops any activities already in the target task, and setFlags is safe here because
     * createIntent sets no flags of its own.
     */
    public static Intent createVehicleIntent(Context context) {
        Intent intent = NavigationDrawerActivity.createIntent(context,
                AppResources.id.vehicle_drawer_item);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * The section id is stored under the "NavigationDrawerSection" extra and read back in
     * onCreate, where -1, the default, means no preselection; pass a menu item id such as
     * AppResources.id.vehicle_drawer_item.
     */
    public static Intent createIntent(Context context, int sectionID) {
        Intent intent = new Intent(context, NavigationDrawerActivity.class);
        intent.putExtra("NavigationDrawerSection", sectionID);
        return intent;
    }

    @Inject
    DrawerPresenter presenter;
    @Inject
    HockeyAppController tracker;
    @Inject
    NavigationHelper navigationHelper;
    /**
     * Holds the stream subscriptions made in bindViewModel and is unsubscribed in onDestroy, so
     * presenter emissions stop reaching this activity once it is destroyed.
     */
    @Inject
    CompositeSubscription subscriptions;

    @BindView(AppResources.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(AppResources.id.drawer_navigation_view)
    NavigationView navigationView;

    /**
     * Set only by setupDrawer; until a fragment has called it, menu selections notify the
     * presenter at once instead of waiting for the drawer to settle.
     */
    private NavigationDrawerToggle drawerToggle;
    private CurrentTripBottomBarFragment tripBottomBarFragment;
    /**
     * Id of the menu item whose screen selectScreen last showed; it stays -1 until a screen is
     * shown, so the first selection always passes the inequality check in
     * onNavigationItemSelected.
     */
    private int selectedItemId = -1;

    private TextView salutationTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_navigation_drawer);

        // Injection has to come before tracker.register and every presenter call below, and
        // ButterKnife.bind needs the layout set on the line above.
        ConnectedApplication.getInstance().getAppComponent().inject(this);
        ButterKnife.bind(this);
        tracker.register(this);

        // The header TextView must be found before bindViewModel writes the salutation into it.
        initHeaderView();

        navigationView.setNavigationItemSelectedListener(this);
        tripBottomBarFragment = (CurrentTripBottomBarFragment) getSupportFragmentManager()
                .findFragmentById(AppResources.id.current_trip_bottom_bar);
        // bindViewModel's visibility subscription shows and hides this fragment, so it must be
        // present once the layout is set, and the activity stops here if it is not.
        if (tripBottomBarFragment == null) {
            throw new IllegalStateException(
                    "Missing fragment with id 'current_trip_bottom_bar'. Can't continue");
        }

        // Runs only after tripBottomBarFragment is resolved, because the bottom-bar subscription
        // uses that field whenever it emits.
        bindViewModel();

        // A section from the intent only seeds the presenter; the screen itself is chosen in
        // onResume from presenter.getSelectedItemId().
        if (getIntent() != null) {
            int drawerSectionId = getIntent().getIntExtra("NavigationDrawerSection", -1);
            if (drawerSectionId != -1) {
                presenter.setSelectedItemId(drawerSectionId);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed from the presenter on every resume, not once in onCreate.
        navigationView.getMenu().findItem(AppResources.id.connected_drive_preactivation_item)
                .setVisible(presenter.isConnectedDrivePreactivationEnabled());

        initHockeyApp();
        // Example: when selectScreen last stored connected_drive_preactivation_item before
        // starting the web view, resuming here selects and checks the first menu item instead, so
        // that screen is not reopened; any other id is routed as if the user had tapped it.
        int preselection = presenter.getSelectedItemId();
        if (AppResources.id.connected_drive_preactivation_item == preselection) {
            trackDrawerItem(navigationView.getMenu().getItem(0).getItemId());
            navigationView.getMenu().getItem(0).setChecked(true);
        } else {
            onNavigationItemSelected(navigationView.getMenu().findItem(preselection));
        }
    }

    @Override
    public void onBackPressed() {
        // The content frame's current fragment decides whether back leaves the activity.
        Fragment topFragment = getSupportFragmentManager()
                .findFragmentById(AppResources.id.navigation_drawer_content_frame_layout);
        // Back order: an open drawer is closed first; with an empty frame or a CarOverviewFragment
        // showing, the default back behaviour runs; any other screen switches to the first menu
        // item instead of leaving, so a later back press leaves only once the frame shows a
        // CarOverviewFragment.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (topFragment == null || topFragment instanceof CarOverviewFragment) {

            super.onBackPressed();
        } else {
            trackDrawerItem(navigationView.getMenu().getItem(0).getItemId());
            navigationView.getMenu().getItem(0).setChecked(true);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull final MenuItem item) {
        final int itemId = item.getItemId();

        // Reselecting the item already shown only closes the drawer; for example, with
        // selectedItemId equal to next_trips_drawer_item, tapping next trips does not notify the
        // presenter again.
        if (selectedItemId != itemId) {
            if (drawerToggle != null) {
                // Switch content only after the drawer has finished closing
                drawerToggle.setPendingAction(new Runnable() {
                    @Override
                    public void run() {
                        NavigationDrawerActivity.this.trackDrawerItem(itemId);
                    }
                });
            } else {
                trackDrawerItem(itemId);
            }
            // Checked at once, so the highlight moves even while the presenter call is still
            // deferred.
            item.setChecked(true);
        }

        // The drawer is closed for every tap, including a reselection, and returning true tells
        // NavigationView to show the item as selected.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases what onCreate and bindViewModel registered before the superclass tears down.
        tracker.unregister();
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onTripShared(@NonNull String tripId) {
        startActivity(CurrentTripActivity.createIntent(this, tripId));
        // overridePendingTransition has to follow startActivity directly to apply to that launch.
        overridePendingTransition(AppResources.anim.slide_up, AppResources.anim.nothing);
    }

    @Override
    public void showSafetyDialog() {
        // Switches to the destinations section as a tap would, but without waiting for the drawer,
        // and checks its menu item.
        trackDrawerItem(AppResources.id.destinations_drawer_item);
        navigationView.getMenu().findItem(AppResources.id.destinations_drawer_item).setChecked(true);
    }

    /**
     * Called by each NavigationDrawerFragment once its activity is created, so the toggle follows
     * the toolbar of the fragment most recently set up.
     */
    public void setupDrawer(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // The previous toggle is detached so that only the newest one gets drawer events; any
        // action still pending on the old toggle is dropped with it.
        if (drawerToggle != null) {
            drawerLayout.removeDrawerListener(drawerToggle);
        }
        drawerToggle = new NavigationDrawerToggle(
                this, drawerLayout, toolbar, AppResources.string.navigation_drawer_open,
                AppResources.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // The drawer opens by itself until the presenter reports that the user has learned it.
        if (!presenter.hasUserLearnedDrawer()) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    private void initHeaderView() {
        // The salutation view is looked up inside the navigation view's first header view.
        salutationTextView = ButterKnife
                .findById(navigationView.getHeaderView(0), AppResources.id.user_salutation_text_view);
    }

    /**
     * Fills the header and the menu from the presenter once per onCreate, then subscribes to two
     * presenter streams whose subscriptions end in onDestroy.
     */
    private void bindViewModel() {
        salutationTextView.setText(getString(AppResources.string.next_trips_hello_user,
                presenter.getUserName()));
        dismissSafetyDialog();
        navigationView.getMenu().findItem(AppResources.id.find_mate_drawer_item).setVisible(presenter.isFindMateEnabled());
        navigationView.getMenu().findItem(AppResources.id.app_hub_drawer_item).setVisible(presenter.isAppHubEnabled());
        navigationView.getMenu().findItem(AppResources.id.discover_drawer_item).setVisible(presenter.isDiscoverEnabled());
        subscriptions.add(
                presenter.getBottomBarVisibility().subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isVisible) {
                        setBottomBarVisible(isVisible);
                    }

                    public void setBottomBarVisible(Boolean isVisible) {
                        // commitAllowingStateLoss lets a show or hide go through even if it is
                        // emitted after the activity state was saved; that change may then be lost
                        // on restore.
                        if (isVisible) {
                            getSupportFragmentManager().beginTransaction()
                                    .show(tripBottomBarFragment).commitAllowingStateLoss();
                        } else {
                            getSupportFragmentManager().beginTransaction()
                                    .hide(tripBottomBarFragment).commitAllowingStateLoss();
                        }
                    }
                }));
        // Every emitted HomeScreen goes to selectScreen, the only place where the content fragment
        // is replaced.
        subscriptions.add(presenter.getSelectedScreen().subscribe(homeScreen -> selectScreen(homeScreen)));
    }

    private void selectScreen(HomeScreen homeScreen) {
        // MAP_VEHICLE_SCREEN opens a separate activity and leaves selectedItemId unchanged, as
        // does the default branch, so the previous id is written back below; for example, from
        // next trips, opening vehicle mapping keeps next_trips_drawer_item stored.
        switch (homeScreen) {
            case VEHICLE_SCREEN:
                selectedItemId = AppResources.id.vehicle_drawer_item;
                replaceContentFragment(CarOverviewFragment.newInstance());
                break;
            case NEXT_TRIPS_SCREEN:
                selectedItemId = AppResources.id.next_trips_drawer_item;
                replaceContentFragment(TripsFragment.newInstance());
                break;
            case DESTINATIONS_SCREEN:
                selectedItemId = AppResources.id.destinations_drawer_item;
                replaceContentFragment(DestinationsSearchFragment.newInstance());
                break;
            case FIND_MATE_SCREEN:
                selectedItemId = AppResources.id.find_mate_drawer_item;
                replaceContentFragment(FindMateTagListFragment.newInstance());
                break;
            case PROFILE_SCREEN:
                selectedItemId = AppResources.id.profile_drawer_item;
                replaceContentFragment(ProfileFragment.newInstance());
                break;
            case APP_HUB_SCREEN:
                selectedItemId = AppResources.id.app_hub_drawer_item;
                replaceContentFragment(AppHubFragment.newInstance());
                break;
            case SETTINGS_SCREEN:
                selectedItemId = AppResources.id.settings_drawer_item;
                replaceContentFragment(SettingsFragment.newInstance());
                break;
            case MAP_VEHICLE_SCREEN:
                startActivity(VehicleMappingActivity.createIntent(this));
                break;
            case DISCOVER_SCREEN:
                selectedItemId = AppResources.id.discover_drawer_item;
                replaceContentFragment(DiscoverFragment.newInstance());
                break;
            case CONNECTED_DRIVE_PREACTIVATION_SCREEN:
                selectedItemId = AppResources.id.connected_drive_preactivation_item;
                // Puts a WebViewFragment into the frame and also starts WebViewActivity on the URL
                // formed by appending the index path resource to the gateway base URL resource.
                replaceContentFragment(WebViewFragment.newInstance());
                startActivity(WebViewActivity.createIntent(this, getString(AppResources.string.GATEWAY_API_BASE_URL) + getString(AppResources.string.CONNECTED_DRIVE_PRE_ACTIVATION_INDEX_HTML), getString(AppResources.string.connected_drive_preactivation)));
                break;
            default:
                break;
        }
        // Stored for every screen so that onResume can select the same item again.
        presenter.setSelectedItemId(selectedItemId);
    }

    /**
     * Only notifies the presenter; it compares the parameter, not the field, and an id matching no
     * branch, such as -1, is ignored.
     */
    private void trackDrawerItem(int selectedItemId) {
        if (AppResources.id.vehicle_drawer_item == selectedItemId) {
            presenter.onVehicleSelected();
        } else if (AppResources.id.next_trips_drawer_item == selectedItemId) {
            presenter.onNextTripsSelected();
        } else if (AppResources.id.destinations_drawer_item == selectedItemId) {
            presenter.onDestinationsSelected();
        } else if (AppResources.id.profile_drawer_item == selectedItemId) {
            presenter.onProfileSelected();
        } else if (AppResources.id.app_hub_drawer_item == selectedItemId) {
            presenter.onAppHubSelected();
        } else if (AppResources.id.discover_drawer_item == selectedItemId) {
            presenter.onDiscoverSelected();
        } else if (AppResources.id.settings_drawer_item == selectedItemId) {
            presenter.onSettingsSelected();
        } else if (AppResources.id.find_mate_drawer_item == selectedItemId) {
            presenter.onFindMateSelected();
        } else if (AppResources.id.connected_drive_preactivation_item == selectedItemId) {
            presenter.onConnectedDrivePreactivationSelected();
        }
    }

    private void initHockeyApp() {
        // Runs on every resume when the resource flag is on, and needs the injected tracker to be
        // a HockeyAppManager for the cast.
        if (getResources().getBoolean(AppResources.bool.HOCKEY_APP_ENABLED)) {
            net.hockeyapp.android.CrashManager.register(this, (HockeyAppManager) tracker);
        }
    }

    private void replaceContentFragment(Fragment fragment) {
        // replace removes whatever the frame held, and nothing is added to the back stack, so back
        // navigation between sections is handled in onBackPressed.
        getSupportFragmentManager().beginTransaction()
                .replace(AppResources.id.navigation_drawer_content_frame_layout, fragment)
                .commit();
    }

    private void dismissSafetyDialog() {
        // Only retitles the app hub item when the presenter asks for it; otherwise the menu's own
        // title stays.
        if (this.presenter.showCompatibleAppsTitle()) {
            navigationView.getMenu().findItem(AppResources.id.app_hub_drawer_item).setTitle(getString(AppResources.string.app_hub_compatible_apps));
        }
    }
}

/*
 * Shows the car overview screen. It injects a presenter in onCreate, binds views and wires the
 * presenter's streams in onCreateView, and tears both down in onDestroyView. Each car variant the
 * presenter emits replaces the header widget and rebuilds the view pager with one of three adapter
 * setups. The title stream fills the toolbar, refresh signals start a vehicle data refresh
 * service, and navigation events open the vehicle list. The banner's allow click leads to a
 * runtime location request whose grant is reported back to the presenter.
 */
package de.torvatec.connected.lib.cararea.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.cararea.custom_views.icon.CarVariant;
import de.torvatec.connected.lib.cararea.custom_views.view.CarAreaWidgetA4AConnected;
import de.torvatec.connected.lib.cararea.custom_views.view.CarAreaWidgetBase;
import de.torvatec.connected.lib.cararea.custom_views.view.CarAreaWidgetCombustion;
import de.torvatec.connected.lib.cararea.custom_views.view.CarAreaWidgetNoLsc;
import de.torvatec.connected.lib.cararea.custom_views.view.CarAreaWidgetNoVehicle;
import de.torvatec.connected.lib.cararea.custom_views.view.CarAreaWidgetPhevAndBev;
import de.torvatec.connected.lib.cararea.services.Resettable;
import de.torvatec.connected.lib.cararea.pager.CarAreaPagerAdapter;
import de.torvatec.connected.lib.cararea.pager.RemoteServiceStatusPagerAdapter;
import de.torvatec.connected.lib.cararea.presenter.CarOverviewContract;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.util.TabLayoutUtils;
import de.torvatec.connected.lib.common.util.ViewAnimations;
import de.torvatec.connected.lib.routing.VehicleListDestination;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerFragment;
import de.torvatec.connected.lib.permissions.PermissionsListener;
import de.torvatec.connected.lib.permissions.views.RequestPermissionBanner;
import de.torvatec.connected.lib.remote_services.view.RemoteServicesPagerAdapter;
import de.torvatec.connected.lib.vehicle.services.VehicleDataRefreshService;
import de.torvatec.connected.lib.vehicle_list.views.VehicleListActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CarOverviewFragment extends NavigationDrawerFragment implements Toolbar.OnMenuItemClickListener, Resettable, PermissionsListener {
    private static final Logger LOG = LoggerFactory.getLogger("console");
    /**
     * Passed to requestPermissions; onRequestPermissionsResult checks only its first entry.
     */
    private static final String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * These four fields are assigned by the injector during onCreate, not by a constructor.
     */
    CarOverviewContract presenter;

    AnalyticsTracker analytics;

    rx.subscriptions.CompositeSubscription subscriptions;

    IntentFactory navigationHandler;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.car_area_container)
    FrameLayout carAreaContainer;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.locationPermissionBanner)
    RequestPermissionBanner locationPermissionBanner;

    /**
     * Mirrors the presenter's latest remote-menu value and stays false until the first emission.
     */
    protected boolean remoteMenuVisible = false;

    public static CarOverviewFragment newInstance() {
        return new CarOverviewFragment();
    }

    @Override
    public Toolbar provideToolbar() {
        return toolbar;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onCreateView, which calls the presenter and uses
        // subscriptions. The component is released again in onDestroy.
        ConnectedApplication.getInstance().createCarOverviewComponent().inject(this);
        setHasOptionsMenu(true);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_car_overview, container, false);
        // Views are bound first because subscribing replays stored values straight into handlers
        // that touch the toolbar, container, pager and banner.
        ButterKnife.bind(this, fragmentView);
        enableOptionsMenu();
        // init runs before the streams are bound. The behavior subjects keep the initial title,
        // variant, refresh signal and menu state for the subscriptions that follow.
        presenter.init();
        // The banner calls onPermissionsChanged on this fragment when the user taps allow.
        locationPermissionBanner.setOnAllowPermissionClicked(this);
        bindPresenterStreams();
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // The presenter's subscriptions are dropped first, then the view-side ones, so no handler
        // reaches views that are being destroyed.
        presenter.deinit();
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        ConnectedApplication.getInstance().releaseCarOverviewComponent();
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Whether the vehicle-list item appears depends on the presenter's flag at the time the
        // menu is built.
        if (presenter.isVehicleListMenuVisible()) {
            inflater.inflate(R.menu.menu_vehicle_screen, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int resId = item.getItemId();
        // Forwards only the vehicle-list item to the presenter, which tracks it and emits the
        // navigation handled below. The method returns true for every item, so all clicks reported
        // here count as handled.
        if (resId == R.id.show_vehicle_list) {
            presenter.getVehicleListClick().onNext(null);
        }
        return true;
    }

    @Override
    public void onPermissionsChanged() {
        // The request code 1001 must match the check in onRequestPermissionsResult.
        requestPermissions(LOCATION_PERMISSIONS, 1001);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first permission and first grant result are checked. A denial or another code
        // leaves the presenter and the banner unchanged.
        if (requestCode == 1001 && permissions.length > 0 &&
                permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.onLocationPermissionGranted();
        }
    }

    private void bindPresenterStreams() {
        // Every subscription goes into the fragment's composite, so onDestroyView drops them
        // together.
        subscriptions.add(presenter.getTitle().subscribe(new rx.functions.Action1<String>() {
            @Override
            public void call(String title) {
                toolbarTitle.setText(title);
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOG.warn("Unable to set toolbar title", throwable);
            }
        }));

        subscriptions.add(presenter.getCarVariant().subscribe(new rx.functions.Action1<CarVariant>() {
            @Override
            public void call(CarVariant carVariant) {
                showCarAreaWidget(carVariant);
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOG.warn("Unable to set car area widget to view", throwable);
            }
        }));

        subscriptions.add(presenter.getNavigation().subscribe(new rx.functions.Action1<VehicleListDestination>() {
                    @Override
                    public void call(VehicleListDestination destination) {
                        handleNavigation(destination);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LOG.warn("Unable to start new activity", throwable);
                    }
                })
        );

        // Each refresh signal starts the vehicle data refresh service once; the replayed initial
        // signal starts one as soon as the streams are bound.
        subscriptions.add(presenter.getDataRefresh()
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getActivity().startService(VehicleDataRefreshService.createIntent(getContext()));
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LOG.warn("Unable to start vehicle data refresh service", throwable);
                    }
                }));

        subscriptions.add(presenter.getRemoteMenuVisible()
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean visible) {
                        remoteMenuVisible = visible;
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LOG.warn("Unable to set visibility status of remote menu item.", throwable);
                    }
                }));

        // ViewObservables maps each boolean from the relay onto the banner's visibility.
        subscriptions.add(presenter.getLocationBannerVisible()
                .subscribe(ViewObservables.visibility(locationPermissionBanner, View.GONE)));
    }

    /**
     * Each variant selects a header widget and a pager mode. Example: LSC_PHEV and I_LSC_IMM share
     * the PHEV/BEV widget and get tabs for remote services and status.
     */
    private void showCarAreaWidget(CarVariant carVariant) {
        CarAreaWidgetBase carAreaWidget;
        switch (carVariant) {
            case CAR_VARIANT_NO_VEHICLE:
                carAreaWidget = new CarAreaWidgetNoVehicle(getContext());
                setupPager(false, false, false);
                break;
            case CAR_VARIANT_LSC_BASIS:
                carAreaWidget = new CarAreaWidgetCombustion(getContext(), this);
                setupPager(true, true,  false);
                break;
            case CAR_VARIANT_A4A_ONLY:
                carAreaWidget = new CarAreaWidgetA4AConnected(getContext());
                // With remote services off but status on, setupPager shows the status-only pager;
                // the A4A flag has no effect on that branch.
                setupPager(false, true, true);
                break;
            case CAR_VARIANT_MAPPED_A4A:
                carAreaWidget = new CarAreaWidgetA4AConnected(getContext());
                setupPager(true, true, true);
                break;
            case CAR_VARIANT_LSC_PHEV:
                carAreaWidget = new CarAreaWidgetPhevAndBev(getContext(), this);
                setupPager(true, true, false);
                break;
            case CAR_VARIANT_I_LSC_IMM:
                carAreaWidget = new CarAreaWidgetPhevAndBev(getContext(), this);
                setupPager(true, true, false);
                break;
            // Covers CAR_VARIANT_NOT_SUPPORTED and any other variant not listed above.
            default:
                carAreaWidget = new CarAreaWidgetNoLsc(getContext());
                setupPager(true, true, false);
        }
        // The app bar is expanded so the new header is fully visible. The container is emptied
        // before the add, so it holds exactly one widget.
        appBarLayout.setExpanded(true);
        carAreaContainer.removeAllViews();
        carAreaContainer.addView(carAreaWidget);
    }

    private void handleNavigation(VehicleListDestination vehicleNavigationDestination) {
        // Only VEHICLE_LIST starts an activity, followed by the forward transition; any other
        // destination is ignored.
        switch (vehicleNavigationDestination) {
            case VEHICLE_LIST:
                startActivity(VehicleListActivity.createIntent(getActivity()));
                ViewAnimations.forwardTransition(getActivity());
                break;
            default:
                break;
        }
    }

    private void enableOptionsMenu() {
        setHasOptionsMenu(true);
    }

    /**
     * Picks one of three pager setups, checked in order: remote services gives a tabbed adapter
     * with toolbar scrolling; status only gives the status adapter with hidden tabs; neither gives
     * CarAreaPagerAdapter. Example: NO_VEHICLE passes (false, false, false) and lands in the last
     * branch.
     */
    private void setupPager(boolean enableRemoteServices, boolean enableServicesStatus, boolean enableA4AMessage) {
        if (enableRemoteServices) {
            enableToolbarScroll();
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            RemoteServicesPagerAdapter adapter = new RemoteServicesPagerAdapter(getChildFragmentManager(), getActivity(), enableServicesStatus, enableA4AMessage);

            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
        } else if (enableServicesStatus) {
            disableToolbarScroll();
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            viewPager.setAdapter(new RemoteServiceStatusPagerAdapter(getChildFragmentManager(), getActivity()));
            tabLayout.setupWithViewPager(viewPager);
        } else {
            disableToolbarScroll();
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            CarAreaPagerAdapter carAreaAdapter = new CarAreaPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(carAreaAdapter);
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    private void disableToolbarScroll() {
        // With SNAP alone and no SCROLL flag, the collapsing toolbar stays fixed instead of
        // scrolling away.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        collapsingToolbar.setLayoutParams(params);
    }

    private void enableToolbarScroll() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        // SCROLL lets the toolbar scroll with the content, EXIT_UNTIL_COLLAPSED stops it at its
        // collapsed height, and SNAP settles it fully open or closed.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        collapsingToolbar.setLayoutParams(params);
    }

    @Override
    public void reset() {
        TabLayout.Tab carServiceTab = TabLayoutUtils.findTabByText(tabLayout, getString(R.string.remote_service_status));
        if (carServiceTab != null) {
            carServiceTab.select();
        }
    }
}

/*
 * Shows the Discover screen: a news pager that advances every three seconds, a three-column grid
 * of services and an entry to compatible apps, all fed by an injected DiscoverPresenter. onCreate
 * injects dependencies. onCreateView binds views and subscribes to the presenter's count,
 * availability and selection streams. onResume subscribes to the loading state before calling
 * init, so INIT_LOADING is not missed. A selected service is routed by kind to a web view, to a
 * native screen chosen by ActivityResolver, or to an external link opened after confirmation.
 * onPause drops the loading subscription; onDestroy stops the timer and deinitialises the
 * presenter.
 */
package de.torvatec.connected.lib.discover.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R2;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogCallback;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogFactory;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.common.widgets.view_pager.ViewPagerIndicator;
import de.torvatec.connected.lib.destinations.core.DestinationType;
import de.torvatec.connected.lib.destinations.views.search_results.NearbyDestinationsSearchResultsActivity;
import de.torvatec.connected.lib.discover.adapters.ServiceContentAdapter;
import de.torvatec.connected.lib.discover.adapters.ServiceNewsPagerAdapter;
import de.torvatec.connected.lib.discover.model.ServiceEntry;
import de.torvatec.connected.lib.discover.presenter.DiscoverPresenter;
import de.torvatec.connected.lib.discover.routing.ActivityResolver;
import de.torvatec.connected.lib.discover.routing.ActivityTarget;
import de.torvatec.connected.lib.error.UnspecifiedException;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerFragment;
import de.torvatec.connected.lib.web_view.views.WebViewActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscription;

public class DiscoverFragment
        extends NavigationDrawerFragment
        implements DiscoverCallback
{
    private static final Logger logger = LoggerFactory.getLogger("app");


    /**
     * These fields are set by DiscoverFragment_MembersInjector during the inject call in onCreate
     * and are null before that.
     */
    DiscoverPresenter presenter;
    rx.subscriptions.CompositeSubscription subscriptions;
    IntentFactory linkIntentFactory;
    ActivityResolver nativeServiceResolver;
    AlertDialogConfigFactory dialogBuilder;

    @BindView (R2.id.service_news_vp)
    ViewPager viewPager;

    @BindView (R2.id.viewPagerIndicator)
    ViewPagerIndicator viewPagerIndicator;

    @BindView (R2.id.service_contents_recycler_view)
    RecyclerView serviceRecyclerView;

    @BindView (R2.id.more_about_bmw_services_linear_layout)
    LinearLayout serviceTitleLinearLayout;

    @BindView (R2.id.show_all_services_button)
    Button showAllServicesButton;

    @BindView (R2.id.discover_root)
    ViewGroup layout;

    @BindView (R2.id.compatible_apps_item_layout)
    LinearLayout compatibleAppsItemLayout;

    @BindView (R2.id.detail_layout_toolbar)
    Toolbar toolbar;


    /**
     * Page count AutoScrollTask wraps at; starts at 1 and follows the presenter's news count.
     */
    private int serviceNewsCount = 1;

    private Timer autoScrollTimer;

    private LoadingDialog loadingDialog;

    /**
     * Kept apart from the composite so onPause can drop it and onResume can subscribe again
     * without piling up subscribers.
     */
    private Subscription loadingSubscription;


    public static DiscoverFragment newInstance()
    {
        return new DiscoverFragment();
    }


    @Override
    public void onActionSelected()
    {
        // Keeps the pager indicators in step with the page shown when the callback fires.
        viewPagerIndicator.updateIndicators(viewPager.getCurrentItem());
    }


    @Override
    public Toolbar provideToolbar()
    {
        return toolbar;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must run before onCreateView, which uses presenter and subscriptions;
        // releaseDiscoverComponent in onDestroy pairs with it.
        ConnectedApplication.getInstance().createDiscoverComponent().inject(this);
        // Cancelled in onDestroy. setupViewPager replaces it for each new view and schedules the
        // scroll task on it.
        autoScrollTimer = new Timer();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(AppResources.LayoutIds.fragment_discover, container, false);
        ButterKnife.bind(this, view);
        // Subscribed before onResume calls init, so counts and availability published from the
        // cache reach this view.
        bindServiceStreams();
        setupViewPager();
        setupServiceList();
        setupCompatibleApps();
        // A new dialog per view; it is shown and dismissed by the loading-state subscription.
        loadingDialog = LoadingDialog.newInstance(getString(AppResources.StringResources.loading), true);

        return view;
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // Order matters: the loading state is a publish relay, so subscribing after init would
        // miss INIT_LOADING and the dialog would not appear.
        subscribeToLoading();
        // Runs on every resume, so returning to the screen reloads cached and server data.
        presenter.init();
    }


    @Override
    public void onPause()
    {
        if (null != loadingSubscription && !loadingSubscription.isUnsubscribed())
        {
            // Pairs with subscribeToLoading in onResume, so at most one loading subscription is
            // active at a time.
            loadingSubscription.unsubscribe();
        }
        loadingDialog.onPause();
        super.onPause();

    }


    @Override
    public void onDestroy()
    {
        if (null != autoScrollTimer)
        {
            // Stops the auto-scroll task so it no longer posts page changes.
            autoScrollTimer.cancel();
        }
        viewPager.removeOnPageChangeListener(viewPagerIndicator);
        // The presenter's subscriptions end before the component that supplied it is released.
        presenter.deinit();
        ConnectedApplication.getInstance().releaseDiscoverComponent();
        super.onDestroy();
    }


    private void setupViewPager()
    {
        ServiceNewsPagerAdapter serviceNewsPagerAdapter = new ServiceNewsPagerAdapter(this, presenter, getChildFragmentManager());
        viewPager.setAdapter(serviceNewsPagerAdapter);
        viewPagerIndicator.setIndicatorRadius((int) getResources().getDimension(AppResources.DimenResources.discover_pager_indicator_radius));
        viewPagerIndicator.setIndicatorMargin((int) getResources().getDimension(AppResources.DimenResources.discover_pager_indicator_margin));
        viewPagerIndicator.setViewPager(viewPager);
        // A cancelled Timer cannot schedule new tasks, so the old one from onCreate or an earlier
        // view is cancelled and replaced, keeping a single scroll task per fragment.
        autoScrollTimer.cancel();
        autoScrollTimer = new Timer();
        // First scroll after 3000 ms, then every 3000 ms at a fixed rate.
        autoScrollTimer.scheduleAtFixedRate(new AutoScrollTask(), 3000, 3000);
    }


    private void setupServiceList()
    {
        ServiceContentAdapter serviceContentAdapter = new ServiceContentAdapter(presenter, getActivity());
        serviceRecyclerView.setAdapter(serviceContentAdapter);
        serviceRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
    }


    private void bindServiceStreams()
    {
        // clear unsubscribes bindings from a previous view but, unlike unsubscribe, leaves the
        // composite usable for the new ones.
        subscriptions.clear();
        // The services title layout follows the contents flag; as a behavior relay, it delivers
        // its current value immediately.
        subscriptions.add(presenter.getContentsAvailable().subscribe(ViewObservables.visibility(serviceTitleLinearLayout, View.GONE)));
        subscriptions.add(presenter.getNewsCount().subscribe(new rx.functions.Action1<Integer>()
                                                   {
                                                       @Override
                                                       public void call(Integer newsCount)
                                                       {
                                                           // Stored only for AutoScrollTask, which uses it to
                                                           // wrap back to the first page.
                                                           serviceNewsCount = newsCount;

                                                       }
                                                   }, new rx.functions.Action1<Throwable>()
                                                   {
                                                       @Override
                                                       public void call(Throwable throwable)
                                                       {
                                                           logger.warn("Unable to get serviceNews size");
                                                       }
                                                   })
        );

        subscriptions.add(presenter.getServiceSelected()
                .subscribe(new rx.functions.Action1<ServiceEntry>()
                {
                    @Override
                    public void call(ServiceEntry serviceItem)
                    {
                        handleServiceClick(serviceItem);
                    }


                    private void handleServiceClick(ServiceEntry serviceItem)
                    {

                        // Service kinds without a case here, and native names the resolver does not
                        // recognise or maps to other values, do nothing on click.
                        switch (serviceItem.getService())
                        {
                            case INTERNAL:
                                startActivity(WebViewActivity.createIntent(getActivity(), serviceItem.getName(), serviceItem.getCode()));
                                break;
                            case NATIVE:
                                final ActivityTarget target = nativeServiceResolver.resolve(serviceItem.getName());
                                if (null == target)
                                {
                                    break;
                                }
                                switch (target)
                                {
                                    case NEARBY_DEALER_SEARCH:
                                        startActivity(NearbyDestinationsSearchResultsActivity
                                                .createIntent(getActivity(), DestinationType.SERVICE_BOOKING_DEALERS));
                                        break;
                                    case ROADSIDE_ASSISTANCE:
                                        startActivity(RoadsideAssistanceActivity.newIntent(getActivity()));
                                        break;
                                }
                                break;
                            case EXTERNAL:
                                showExternalUrlDialog(serviceItem.getName(), serviceItem.getCode());
                                break;
                        }
                    }

                }));
    }


    private void subscribeToLoading()
    {
        loadingSubscription = presenter.getLoadingState()
                .subscribe(new rx.functions.Action1<LoadingState>()
                {
                       @Override
                       public void call(LoadingState loadingState)
                       {
                           handleLoadingState(loadingState);
                       }


                       private void handleLoadingState(LoadingState state)
                       {
                           // States other than INIT_LOADING and LOADING_COMPLETED are ignored.
                           switch (state)
                           {
                               case INIT_LOADING:
                                   loadingDialog.show(getFragmentManager(), DiscoverFragment.class.getSimpleName());
                                   break;
                               case LOADING_COMPLETED:
                                   loadingDialog.dismiss();
                                   break;
                           }
                       }
                   }

                );
    }


    private void setupCompatibleApps()
    {
        compatibleAppsItemLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(CompatibleAppsActivity.newIntent(getActivity()));
            }
        });
    }


    /**
     * Asks the user to confirm before the external link is opened.
     */
    private void showExternalUrlDialog(final String link, String serviceName)
    {
        // The message is formatted with serviceName; only the positive button opens link, and
        // touching outside the dialog also dismisses it.
        AlertDialogFactory.create(getActivity(), dialogBuilder.createConfig(
                getString(AppResources.StringResources.open_external_url_alert_message, serviceName),
                getString(AppResources.StringResources.app_hub_open),
                getString(AppResources.StringResources.cancel), null,
                new AlertDialogCallback()
                {
                    @Override
                    public void onPositiveClicked()
                    {
                        openLink(link);
                    }


                    @Override
                    public void onNegativeClicked()
                    {
                    }
                })).show().setCanceledOnTouchOutside(true);
    }


    private void openLink(String link)
    {
        try
        {
            // An UnspecifiedException from building or starting the intent shows an error snackbar
            // on the root layout instead.
            startActivity(linkIntentFactory.viewUrlIntent(link));
        }
        catch (UnspecifiedException e)
        {
            showLinkError();
        }
    }


    private void showLinkError()
    {
        SnackbarUtils.makeError(layout, getString(AppResources.StringResources.link_cannot_be_opened_error_message), Snackbar.LENGTH_LONG).show();
    }


    // Moves the news pager to the next page and wraps around after the last one.
    private class AutoScrollTask
            extends TimerTask
    {

        /**
         * Runs on the timer's background thread, so the page change is posted to the UI thread,
         * where the ViewPager must be touched.
         */
        @Override
        public void run()
        {
            getActivity().runOnUiThread(new Runnable()
            {
                public void run()
                {
                    int nextIdx = viewPager.getCurrentItem() + 1;
                    // Worked example: with serviceNewsCount 3, page 2 gives nextIdx 3, which
                    // equals the count, so the pager returns to page 0; with the default of 1 it
                    // stays on page 0.
                    if (nextIdx == serviceNewsCount)
                    {
                        nextIdx = 0;
                    }
                    // Passing true animates the scroll.
                    viewPager.setCurrentItem(nextIdx, true);
                }
            });
        }
    }

}

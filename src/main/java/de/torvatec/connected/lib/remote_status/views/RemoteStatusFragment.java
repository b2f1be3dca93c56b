/*
 * Shows a vehicle's remote status by binding views to RemoteStatusViewModel streams. onCreateView
 * inflates the layout, obtains its dependencies from the application component, binds the view
 * fields, then calls the view model's init. Each onResume lets the view model rebuild its streams
 * before subscribing every view to them through one CompositeSubscription. onPause clears that
 * composite, and onDestroyView releases the component.
 */
package de.torvatec.connected.lib.remote_status.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvatec.remote.remoteCommunication.b.c.d.TripStatistics;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.binding.widget.TextViewBindings;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.remote_status.util.ValueFormatter;
import de.torvatec.connected.lib.remote_status.util.WarningRules;
import de.torvatec.connected.lib.remote_status.adapter.CheckControlMessageAdapter;
import de.torvatec.connected.lib.remote_status.adapter.ConditionBasedServicesListAdapter;
import de.torvatec.connected.lib.remote_status.status.RemoteStatusViewModel;
import de.torvatec.connected.lib.remote_status.widgets.RemoteEfficiencyItem;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment displaying current car remote status data.
 */
public class RemoteStatusFragment extends Fragment {

    /**
     * Injected in onCreateView. init is called there, and onResume plus the stream getters are
     * called on each resume.
     */
    RemoteStatusViewModel viewModel;

    /**
     * Cleared rather than unsubscribed in onPause, so the same composite accepts the subscriptions
     * added on the next resume.
     */
    CompositeSubscription subscriptions;

    /**
     * Formats each trip statistics value in bindEfficiency.
     */
    ValueFormatter efficiencyFormatter;

    /**
     * Passed to the check control list adapter.
     */
    WarningRules ccmFormatter;

    /**
     * Passed to the condition based services list adapter.
     */
    DistanceFormatter cbsFormatter;

    /**
     * The view fields are package-private because RemoteStatusFragmentUnbinder assigns them
     * directly.
     */
    @BindView(AppResources.IdRes.cbs_list_recycler_view)
    RecyclerView cbsListView;

    @BindView(AppResources.IdRes.ccm_list_recycler_view)
    RecyclerView ccmListView;

    @BindView(AppResources.IdRes.mileage_text_view)
    TextView mileageTextView;

    @BindView(AppResources.IdRes.mileage_layout)
    LinearLayout mileageLayout;

    @BindView(AppResources.IdRes.status_loading)
    ProgressBar statusLoading;

    @BindView(AppResources.IdRes.ccm_container)
    LinearLayout ccmContainerLayout;

    @BindView(AppResources.IdRes.cbs_container)
    LinearLayout cbsContainerLayout;

    @BindView(AppResources.IdRes.efficiency_container)
    LinearLayout efficiencyContainerLayout;

    @BindView(AppResources.IdRes.efficiency_timestamp)
    RemoteEfficiencyItem remoteEfficiencyTimestampItem;

    @BindView(AppResources.IdRes.efficiency_total_distance)
    RemoteEfficiencyItem remoteEfficiencyTotalDistanceItem;

    @BindView(AppResources.IdRes.efficiency_electric_distance_driven)
    RemoteEfficiencyItem remoteEfficiencyElectricDistanceDriven;

    @BindView(AppResources.IdRes.efficiency_combustion_consumption)
    RemoteEfficiencyItem remoteEfficiencyCombustionConsumptionItem;

    @BindView(AppResources.IdRes.efficiency_electric_consumption)
    RemoteEfficiencyItem remoteEfficiencyElectricConsumptionItem;

    @BindView(AppResources.IdRes.efficiency_recurpation)
    RemoteEfficiencyItem remoteEfficiencyRecuperationItem;

    @BindView(AppResources.IdRes.efficiency_duration)
    RemoteEfficiencyItem remoteEfficiencyDurationItem;

    @BindView(AppResources.IdRes.remote_status_empty_state)
    EmptyStateView emptyStateView;

    /**
     * Needs no arguments, since all data comes from the injected view model.
     */
    public static RemoteStatusFragment newInstance() {
        return new RemoteStatusFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(AppResources.LayoutIds.fragment_remote_status, container, false);
        // Injection must run before viewModel.init below, because viewModel is null until then.
        ConnectedApplication.getInstance().createRemoteStatusViewComponent().inject(this);
        ButterKnife.bind(this, rootView);
        // init throws IllegalStateException when there is no current vehicle, so the view is never
        // shown without one.
        viewModel.init();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This must come before bindViewModel, because the view model builds its data streams here
        // and the getters chain onto them.
        viewModel.onResume();
        bindViewModel();
    }

    @Override
    public void onPause() {
        // Clearing before super.onPause stops stream updates to the views while paused. onResume
        // adds fresh subscriptions.
        subscriptions.clear();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Releases the component created in onCreateView, so the next view gets a new one.
        ConnectedApplication.getInstance().releaseRemoteStatusViewComponent();
        super.onDestroyView();
    }

    private void bindViewModel() {

        // Each resume creates new adapters on new stream chains, replacing those set on the
        // previous resume.
        setUpLists();

        // Each boolean stream drives one view's visibility through ViewObservables.visibility,
        // with View.GONE given as the hidden value.
        subscriptions.add(viewModel.isElectricConsumptionVisible().subscribe(ViewObservables.visibility(remoteEfficiencyElectricConsumptionItem, View.GONE)));
        subscriptions.add(viewModel.isCombustionConsumptionVisible().subscribe(ViewObservables.visibility(remoteEfficiencyCombustionConsumptionItem, View.GONE)));
        subscriptions.add(viewModel.isRecuperationVisible().subscribe(ViewObservables.visibility(remoteEfficiencyRecuperationItem, View.GONE)));
        subscriptions.add(viewModel.isElectricDistanceVisible().subscribe(ViewObservables.visibility(remoteEfficiencyElectricDistanceDriven, View.GONE)));
        subscriptions.add(viewModel.isLoading().subscribe(ViewObservables.visibility(statusLoading, View.GONE)));
        subscriptions.add(viewModel.isEmptyState().subscribe(ViewObservables.visibility(emptyStateView, View.GONE)));
        subscriptions.add(viewModel.isCbsVisible().subscribe(ViewObservables.visibility(cbsContainerLayout, View.GONE)));
        subscriptions.add(viewModel.isCcmVisible().subscribe(ViewObservables.visibility(ccmContainerLayout, View.GONE)));
        subscriptions.add(viewModel.isMileageVisible().subscribe(ViewObservables.visibility(mileageLayout, View.GONE)));
        subscriptions.add(viewModel.isEfficiencyVisible().subscribe(ViewObservables.visibility(efficiencyContainerLayout, View.GONE)));

        // The text comes from getLastUpdateText, which carries the formatted mileage.
        subscriptions.add(viewModel.getLastUpdateText().subscribe(TextViewBindings.text(mileageTextView)));
        // Emits nothing while remote services are active, leaving the view's subtitle as it is.
        subscriptions.add(viewModel.getEmptyStateSubtitle().subscribe(new Action1<String>() {
            @Override
            public void call(String message) {
                emptyStateView.setSubtitle(message);
            }
        }));

        // Fallback TripStatistics values from failed loads also reach bindEfficiency.
        subscriptions.add(viewModel.getEfficiencyData().subscribe(new Action1<TripStatistics>() {
            @Override
            public void call(TripStatistics tripStatistics) {
                bindEfficiency(tripStatistics);
            }
        }));
    }

    private void setUpLists() {
        if (ccmListView != null) {
            ccmListView.setLayoutManager(new LinearLayoutManager(getContext()));
            ccmListView.setItemAnimator(new DefaultItemAnimator());
            // The adapter receives the message stream itself rather than a finished list.
            ccmListView.setAdapter(new CheckControlMessageAdapter(viewModel.getCheckControlMessages(), ccmFormatter));
        }

        if (cbsListView != null) {
            cbsListView.setLayoutManager(new LinearLayoutManager(getContext()));
            cbsListView.setItemAnimator(new DefaultItemAnimator());
            cbsListView.setAdapter(new ConditionBasedServicesListAdapter(viewModel.getConditionBasedServices(), cbsFormatter));
        }

    }

    /**
     * Writes each trip value into its item. Items that are hidden by the drivetrain flags are
     * still filled in.
     */
    private void bindEfficiency(TripStatistics tripStatistics) {
        remoteEfficiencyTimestampItem.setText(efficiencyFormatter.formatDate(tripStatistics.getDate()));
        remoteEfficiencyTotalDistanceItem.setText(efficiencyFormatter.formatDistance(tripStatistics.getTotalDistance()));
        remoteEfficiencyElectricDistanceDriven.setText(efficiencyFormatter.formatPercent(tripStatistics.getElectricDistanceRatio()));
        remoteEfficiencyCombustionConsumptionItem.setText(efficiencyFormatter.formatConsumptionWithUnit(tripStatistics.getAvgCombinedConsumption()));
        remoteEfficiencyElectricConsumptionItem.setText(efficiencyFormatter.formatEfficiency(tripStatistics.getAvgElectricConsumption()));
        remoteEfficiencyRecuperationItem.setText(efficiencyFormatter.formatEfficiency(tripStatistics.getAvgRecuperation()));
        remoteEfficiencyDurationItem.setText(efficiencyFormatter.formatDuration(tripStatistics.getDuration()));
    }
}
